/*
 * Tests FastRelationshipTree, a forest of int nodes with optional data. The tests build a fixed
 * tree and check parents, siblings, levels, descendants, pre- and post-order, common ancestors,
 * moving a node, sub-trees and copies.
 */
package com.ralnoro.framework.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class FastRelationshipTreeTest {

	/**
	 * Drains the iterator into a list in the order it yields the nodes.
	 */
	private static List list(Iterator i) {
		List l = new ArrayList();
		while (i.hasNext()) {
			l.add(i.next());
		}
		return l;
	}

	/**
	 * 1 (2 (4 5) 3 (6)), 7
	 */
	private static FastRelationshipTree tree() {
		FastRelationshipTree t = new FastRelationshipTree();
		// The three-argument calls add roots: 1 first, then 7 appended with -1. The four-argument
		// calls add a child under a parent at a position, where -1 appends.
		t.addChildAt(1, 0, "one");
		t.addChildAt(2, 1, -1, "two");
		t.addChildAt(3, 1, -1, "three");
		t.addChildAt(5, 2, -1, "five");
		// 4 is inserted at position 0, ahead of 5, which was added first, so the children of 2
		// read 4, 5.
		t.addChildAt(4, 2, 0, "four");
		t.addChildAt(6, 3, -1, "six");
		t.addChildAt(7, -1, "seven");
		return t;
	}

	@Test
	public void relationships() {
		FastRelationshipTree t = tree();
		assertEquals(7, t.size());
		assertEquals(Arrays.asList(1, 7), t.getRootList());
		assertEquals(Arrays.asList(4, 5), t.getChildrenList(2));
		assertEquals(2, t.getParent(4));
		assertEquals(-1, t.getParent(1));
		assertEquals(5, t.getRightSibling(4));
		assertEquals(4, t.getLeftSibling(5));
		// Among the level-2 nodes 4, 5, 6 taken in pre-order, the peer one step after 5 is 6.
		assertEquals(6, t.getPeer(5, 1));
		// Roots are at level 0, so 5 under 2 under 1 is at level 2, and the whole forest spans 3
		// levels.
		assertEquals(2, t.getLevel(5));
		assertEquals(3, t.getMaximumNumberOfLevels(-1));
		assertTrue(t.isDescendant(6, 1));
		assertFalse(t.isDescendant(6, 2));
		assertFalse(t.isLeaf(3));
		assertEquals(Arrays.asList(2, 4, 5, 3, 6), list(t.getDescendants(1)));
		// Every node outside the sub-tree of 2, in pre-order, with 2 itself excluded.
		assertEquals(Arrays.asList(1, 3, 6, 7), list(t.getNonDescendants(2)));
		assertArrayEquals(new int[] { 1, 2, 4, 5, 3, 6, 7 }, t.getPreOrderArray());
		assertArrayEquals(new int[] { 4, 5, 2, 6, 3, 1, 7 }, t.getPostOrderArray());
		// Gives the deepest common ancestor: 1 for 4 and 6, and 2 for 4 and 5. A node counts as an
		// ancestor of its own descendants, so 2 and 5 give 2.
		assertEquals(1, t.getImmediateDominator(4, 6));
		assertEquals(2, t.getImmediateDominator(4, 5));
		assertEquals(2, t.getImmediateDominator(2, 5));
		// Gives the pre-order span from the first node through the second; with the ends reversed
		// it gives an empty array.
		assertArrayEquals(new int[] { 4, 5, 6 }, t.getNodesInRange(4, 6));
		assertEquals(0, t.getNodesInRange(6, 4).length);
		assertEquals(Arrays.asList("two", "three"), t.getChildrenData(1));
		assertEquals(Arrays.asList("one", "two", "four", "five", "three", "six", "seven"), Arrays.asList(t.toArray()));
	}

	@Test
	public void reparentingMovesTheNodeAndItsChildren() {
		FastRelationshipTree t = tree();
		// Adding a node that already exists moves it: 2 leaves 1 and goes first under 3, taking 4
		// and 5 with it, so 4 drops to level 3.
		t.addChildAt(2, 3, 0, "two");
		assertEquals(Arrays.asList(3), t.getChildrenList(1));
		assertEquals(Arrays.asList(2, 6), t.getChildrenList(3));
		assertEquals(3, t.getLevel(4));
		// Adding 6 again at its present position under 3 leaves the child order unchanged.
		t.addChildAt(6, 3, 1, "six");
		assertEquals(Arrays.asList(2, 6), t.getChildrenList(3));
		assertEquals(6, t.getRightMostDescendant(1));
		assertEquals(4, t.getLeftMostDescendant(1));
	}

	@Test
	public void subTreeAndCopy() {
		FastRelationshipTree t = tree();
		// Keeps only nodes 1, 4 and 6. Since 2 and 3 are dropped, 4 and 6 hang straight under 1,
		// in their original order and with their data.
		FastRelationshipTree sub = t.getSubTree(new Integer[] { 1, 4, 6 }, null);
		assertEquals(Arrays.asList(4, 6), sub.getChildrenList(1));
		assertEquals(Arrays.asList("four", "six"), sub.getChildrenData(1));

		// The copy is independent: later changes to the data or structure of t do not reach c.
		FastRelationshipTree c = t.copy();
		t.setData(4, "changed");
		t.addChild(8, 7);
		assertEquals("four", c.getData(4));
		assertEquals(7, c.size());
		assertEquals(Arrays.asList(4, 5), c.getChildrenList(2));
	}

	@Test(expected = IllegalStateException.class)
	public void childrenDataNeedsDataOnEveryChild() {
		FastRelationshipTree t = tree();
		// Node 9 is added without data, so asking for the data of the children of 7 must throw
		// IllegalStateException.
		t.addChild(9, 7);
		t.getChildrenData(7);
	}
}
