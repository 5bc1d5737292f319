/*
 * Keeps a forest of integer ids, each node optionally carrying user data, and answers structural
 * queries about it: parents, children, siblings, levels, descendants, ranges and common ancestors.
 * The tree map from id to node holds the parent, first-child, last-child and next-sibling links.
 * Top-level nodes get IMPLICIT_ROOT as their parent and are ordered in implicitRootNodes. Every
 * add clears the optimized flags. Readers that need numbering then call optimize() lazily, which
 * assigns preorder, postorder and level values, builds flatArray indexed by preorder minus one and
 * builds fastMap. getImmediateDominator additionally fills a per-node matrix through cacheIdom().
 */
package com.ralnoro.framework.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FastRelationshipTree implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Parent marker for top-level nodes; getParent reports such nodes as having parent -1.
	 */
	public static final int IMPLICIT_ROOT = Integer.MIN_VALUE;
	
	private static final Integer ROOT_VALUE = new Integer(IMPLICIT_ROOT);
	
	/**
	 * Membership test for top-level ids; implicitRootNodes holds the same ids in sibling order.
	 */
	private HashSet rootNodeSet = new HashSet();
	private List implicitRootNodes = new ArrayList();
	private Integer root = null;
	private Map tree = new TreeMap();
	/**
	 * Cleared by every add; optimize() sets it, and getNode reads through fastMap only while it is
	 * set.
	 */
	private boolean optimized = false;
	/**
	 * Guards the node idom matrices, which cacheIdom() rebuilds after any add.
	 */
	private boolean idomOptimized = false;
	/**
	 * Number of levels in the whole forest, one more than the deepest level; 0 when empty.
	 */
	private int maxLevels;
	private FastIntMap fastMap;
	/**
	 * Ids in preorder: flatArray[k] is the node whose preorder number is k+1.
	 */
	private int[] flatArray;
	/**
	 * Identity taken from this instance's hash at construction; copy() carries it over so a copy
	 * reports the same getID().
	 */
	private int frtId = this.hashCode();

	/**
	 * Produces a tree with the same id, roots and per-node copies, then optimizes it so the copy
	 * is immediately queryable.
	 */
	public FastRelationshipTree copy() {
		FastRelationshipTree ft = new FastRelationshipTree();
		ft.root = this.root;
		ft.frtId = this.frtId;
		Iterator iter = tree.keySet().iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			FastTreeNode n = (FastTreeNode) tree.get(key);
			ft.tree.put(key, n.copy());
		}
		ft.implicitRootNodes.addAll(this.implicitRootNodes);
		ft.rootNodeSet.addAll(this.rootNodeSet);
		ft.optimize();
		return ft;
	}

	/**
	 * Builds a new tree from only the listed ids, attaching each kept id to its nearest ancestor
	 * that is also listed. When rootNodeId is given, only that node and its descendants are kept,
	 * and rootNodeId itself becomes top-level. For example, with ids [5, 9] where 9's parent is 7
	 * and 7's parent is 5, node 9 is attached under 5. Input order does not matter, because adding
	 * a child whose parent is absent creates the parent first and later re-parents it.
	 */
	public FastRelationshipTree getSubTree(Integer[] ids, Integer rootNodeId) {
		FastRelationshipTree ft = new FastRelationshipTree();
		if (null != ids) {
			List idList = new ArrayList();
			for (int i = 0; i < ids.length; i++) {
				idList.add(ids[i]);
			}
			for (int i = 0; i < ids.length; i++) {
				int id = ids[i];
				if ((null == rootNodeId) || (isDescendant(id, rootNodeId.intValue(), true))) {
					int index = getArrayIndex(id); // ensure it's in the tree
					if (index != -1) {
						int parent = getParent(id);
						// The ancestor walk ends at -1 when it passes a top-level node, making the
						// id top-level in the result.
						while ((parent != -1) && (!idList.contains(new Integer(parent)))) { // go up the tree until we reach an OK parent
							parent = getParent(parent);
						}
						if ((null != rootNodeId) && (rootNodeId.intValue() == id))
							parent = -1;
						if (parent == -1) {
							// Three-argument form: an ordinal of -1 appends the id as a top-level
							// node.
							ft.addChildAt(id, -1, getData(id));
						} else {
							ft.addChildAt(id, parent, -1, getData(id));
						}
					}
				}
			}
		}
		return ft;
	}

	public void addChild(int id) {
		addChildAt(id, IMPLICIT_ROOT, -1, null);
	}

	public void addChildAt(int id, int ordinal) {
		addChildAt(id, IMPLICIT_ROOT, ordinal, null);
	}

	public void addChildAt(int id, int ordinal, Object data) {
		addChildAt(id, IMPLICIT_ROOT, ordinal, data);
	}

	public void addChild(int id, int parent) {
		addChildAt(id, parent, -1, null);
	}

	public void addChildAt(int id, int parent, int ordinal) {
		addChildAt(id, parent, ordinal, null);
	}

	/**
	 * Inserts or moves a node. A parent equal to id or to 0 means top level. An existing node is
	 * first unlinked from its old parent, so re-adding moves it rather than duplicating it.
	 * Non-null data replaces the stored data, while null leaves it. The ordinal selects the
	 * position among siblings: negative appends and 0 prepends.
	 */
	public void addChildAt(int id, int parent, int ordinal, Object data) {
		Integer iId = new Integer(id);
		Integer iParent;
		if ((id == parent) || (0 == parent)) {
			parent = IMPLICIT_ROOT;
			iParent = ROOT_VALUE;
		} else {
			iParent = new Integer(parent);
		}

		FastTreeNode me = (FastTreeNode) tree.get(iId);
		if (null == me) {
			me = new FastTreeNode(iId);
			tree.put(iId, me);
		} else if (null != me.parent) {
			removeChild(iId, me.parent); // cleanup
		}

		doParenting(me, iParent, ordinal);

		if (null != data) {
			me.userData = data;
		}

		// Removes any earlier top-level entry so that the position is recomputed by the block
		// below.
		if (rootNodeSet.remove(iId)) {
			implicitRootNodes.remove(iId);
		}
		if (parent == IMPLICIT_ROOT) {
			rootNodeSet.add(iId);
			// An ordinal at or beyond the current count appends, as a negative one does.
			if ((ordinal >= 0) && (ordinal < implicitRootNodes.size()))
				implicitRootNodes.add(ordinal, iId);
			else
				implicitRootNodes.add(iId);
		}
		optimized = false;
		idomOptimized = false;
	}

	public Object setData(int id, Object value) {
		FastTreeNode n = getNode(id);
		Object previousData = null;
		if (null != n) {
			previousData = n.userData;
			n.userData = value;
		}
		return previousData;
	}

	public Object getData(int id) {
		FastTreeNode n = getNode(id);
		Object data = null;
		if (null != n) {
			data = n.userData;
		}
		return data;
	}

	/**
	 * Depth from the top level, which is 0; -1 for an unknown id.
	 */
	public int getLevel(int id) {
		if (!optimized) {
			optimize();
		}

		int level = -1;
		FastTreeNode n = getNode(id);
		if (null != n) {
			level = n.level;
		}

		return level;
	}

	/**
	 * Position of the id in getPreOrderArray(), or -1 when absent.
	 */
	public int getArrayIndex(int id) {
		if (!optimized) {
			optimize();
		}

		int index = -1;
		FastTreeNode n = getNode(id);
		if (null != n) {
			index = (n.preorder - 1);
		}
		return index;
	}

	public int getIdFromIndex(int index) {
		if (!optimized) {
			optimize();
		}
		int id = -1;
		// Only indices at or past the end are mapped to -1.
		if (index < flatArray.length) {
			id = flatArray[index];
		}
		return id;
	}

	/**
	 * Unknown ids are reported as leaves.
	 */
	public boolean isLeaf(int id) {
		FastTreeNode n = getNode(id);
		boolean rc = true;
		if (null != n) {
			rc = (null == n.leftChild);
		}

		return rc;
	}

	public int getID() {
		return frtId;
	}

	public boolean isDescendant(int child, int parent) {
		return this.isDescendant(child, parent, true);
	}

	/**
	 * Uses interval containment of the traversal numbers. For A with children B and C, preorder is
	 * A1 B2 C3 and postorder is B1 C2 A3. C lies under A because 3>=1 and 2<=3, while B does not
	 * lie under C because 2<3.
	 */
	public boolean isDescendant(int child, int parent, boolean includeSelf) {
		if (!optimized) {
			optimize();
		}

		boolean rc = false;

		if (child == parent) {
			rc = includeSelf;
		} else {
			FastTreeNode c = (FastTreeNode) fastMap.get(child);
			FastTreeNode p = (FastTreeNode) fastMap.get(parent);
			if ((null != c) && (null != p)) {
				rc = (c.preorder >= p.preorder && c.postorder <= p.postorder);
			}
		}

		return rc;
	}

	/**
	 * Descendants in depth-first preorder, optionally preceded by parent itself. This overload
	 * reads the links directly and does not optimize.
	 */
	public Iterator getDescendants(int parent, boolean inclusive) {
		List list = new ArrayList();
		Integer p = new Integer(parent);
		if (inclusive) {
			list.add(new Integer(parent));
		}
		getDescendants(p, list);
		return list.iterator();
	}

	/**
	 * Returns the list of nodes that are NOT descendants of the given parent.
	 * 
	 * This is somewhat dependent on the performance of the isDescendant() method, though the
	 * list returned may be more efficiently accessed.
	 * 
	 * @param parent
	 *            the id of the parent of nodes to exclude.
	 * 
	 * @return the list of non-descendant nodes
	 */
	public Iterator getNonDescendants(int parent) {
		List list = new ArrayList();

		// A parent of -1 yields an empty result. Otherwise ids come in ascending id order, the
		// map's key order, not tree order.
		if (parent != -1) {
			Iterator nodes = tree.values().iterator();
			while (nodes.hasNext()) {
				FastTreeNode n = (FastTreeNode) nodes.next();
				if (!isDescendant(n.id.intValue(), parent, true)) {
					list.add(n.id);
				}
			}
		}
		return list.iterator();
	}

	protected void getDescendants(Integer parent, List list) {
		for (Iterator i = getChildren(parent.intValue()); i.hasNext();) {
			Integer child = (Integer) i.next();
			list.add(child);
			getDescendants(child, list);
		}
	}

	/**
	 * Looks up the answer in child1's cached row at column child2 preorder minus one. Returns -1
	 * if either id is unknown. The first call after any add costs size squared getIdom
	 * evaluations.
	 */
	public int getImmediateDominator(int child1, int child2) {
		if (!idomOptimized) {
			cacheIdom();
		}

		int idom = -1;
		FastTreeNode n = getNode(child1);
		if (null != n) {
			FastTreeNode n2 = getNode(child2);
			if (null != n2) {
				idom = n.idom[n2.preorder - 1];
			}
		}

		return idom;
	}

	/**
	 * Top-level ids in sibling order, served as an iterator straight over implicitRootNodes when
	 * root is null.
	 */
	public Iterator getChildren() {
		Iterator iter = null;
		if (null != root) {
			List l = new ArrayList();
			l.add(root);
			iter = l.iterator();
		} else {
			iter = implicitRootNodes.iterator();
		}
		return iter;
	}

	public Iterator getChildren(int parent) {
		return getChildrenList(parent).iterator();
	}

	/**
	 * Requires every top-level node to carry data; otherwise IllegalStateException is thrown.
	 */
	public List getRootData() {
		List list = new ArrayList();
		if (null == root) {
			for (int i = 0; i < implicitRootNodes.size(); i++) {
				Integer id = (Integer) implicitRootNodes.get(i);
				FastTreeNode n = (FastTreeNode) tree.get(id);
				if (null == n || null == n.userData) {
					throw new IllegalStateException();
				} else {
					list.add(n.userData);
				}
			}
		} else {
			FastTreeNode n = (FastTreeNode) tree.get(root);
			if (null == n || null == n.userData) {
				throw new IllegalStateException();
			} else {
				list.add(n.userData);
			}
		}
		return list;
	}
    /**
     * Data of the direct children in sibling order; throws IllegalStateException if any child
     * lacks data.
     */
    public List getChildrenData(int parent) {
		List list = new ArrayList();
		FastTreeNode n = (FastTreeNode) tree.get(new Integer(parent));
		if ((null != n) && (null != n.leftChild)) {
			Integer leftChild = n.leftChild;          
            n = (FastTreeNode) tree.get(leftChild);
      	while (null != n) {
                if (null == n.userData)
                    throw new IllegalStateException();
                else {
                    list.add(n.userData);
                }            
         	if (null != n.nextSibling)
                    n = (FastTreeNode) tree.get(n.nextSibling);
         	else
         	    break;
      	}
		}
		return list;
    }

	/**
	 * Values come in ascending id order; any node without data aborts with IllegalStateException.
	 */
	public Collection getData() {
		// why build a list dynamically when we've got a map?
		// the order *should* be consistent in the active
 		// implementation of Map that is backing the tree 
		Collection vals = tree.values();
		ArrayList data = new ArrayList(vals.size());
		Iterator itr = vals.iterator();
		while (itr.hasNext()) {
			FastTreeNode n = (FastTreeNode) itr.next();
			if (null == n.userData)
				throw new IllegalStateException();
			else
				data.add(n.userData);
		}
		return data;
	}

	public List getRootList() {
		List list = new ArrayList();
		if (null == root)
			list.addAll(implicitRootNodes);
		else {
			FastTreeNode n = (FastTreeNode) tree.get(root);
			list.add(n.id);
		}

		return list;
	}

	/**
	 * Follows the first-child link and then the next-sibling chain, so the order is the insertion
	 * order set by the ordinals.
	 */
	public List getChildrenList(int parent) {
		List list = new ArrayList();
		FastTreeNode n = (FastTreeNode) tree.get(new Integer(parent));
		if ((null != n) && (null != n.leftChild)) {
			Integer leftChild = n.leftChild;          
      			n = (FastTreeNode) tree.get(leftChild);
      			while (null != n) {
				list.add(n.id);
				if (null != n.nextSibling)
					n = (FastTreeNode) tree.get(n.nextSibling);
				else
					break;
			}
		}
		return list;
	}

	/**
	 * Returns -1 for unknown ids and for top-level nodes alike.
	 */
	public int getParent(int id) {
		int parent = -1;
		FastTreeNode n = getNode(id);
		if ((null != n) && (null != n.parent) && (n.parent.intValue() != IMPLICIT_ROOT)) {
			parent = n.parent.intValue();
		}
		return parent;
	}

	/**
	 * Neighbour on the same level under the same parent; for a top-level id the parent is -1, so
	 * all top-level nodes are compared.
	 */
	public int getLeftSibling(int id) {
		return getPeer(id, getParent(id), -1);
	}

	public int getRightSibling(int id) {
		return getPeer(id, getParent(id), +1);
	}

	public int getLeftSiblingInLevel(int parent, int id) {
		return getPeer(id, parent, -1);
	}

	/**
	 * Collects nodes under parent at id's level that precede id in preorder. It expects id to
	 * exist in the tree.
	 */
	public Iterator getLeftSiblingsInLevel(int parent, int id) {
		FastTreeNode node = (FastTreeNode) tree.get(new Integer(id));
		List lsibs = new ArrayList();
		for(Iterator i = getChildrenAtLevel(parent, getLevel(id)); i.hasNext();) {
			Integer nextId = (Integer) i.next();
			FastTreeNode n = (FastTreeNode) tree.get(nextId);
			if (n.preorder < node.preorder) {
				lsibs.add(nextId);
			}
		}
		return lsibs.iterator();
	}

	public int getRightSiblingInLevel(int parent, int id) {
		return getPeer(id, parent, +1);
	}

	public Iterator getDescendants(int parent) {
		if (!optimized)
			optimize();
		List list = new ArrayList();
		getDescendants(parent, list);
		return list.iterator();
	}

	/**
	 * Answer is taken from the lastChild link; -1 when the node has no children or is unknown.
	 */
	public int getRightMostChild(int parent) {
		if (!optimized) {
			optimize();
		}

		int right = -1;
		FastTreeNode n = getNode(parent);
		if (null != n) {
			Integer child = n.lastChild;
			if (null != child) {
				right = child.intValue();
			}
		}

		return right;
	}

	public int getLeftMostChild(int parentId) {
		if (!optimized)
			optimize();
		FastTreeNode n = getNode(parentId);
		if (null == n)
			return -1;
		if (null == n.leftChild)
			return -1;

		return n.leftChild.intValue();
	}

	/**
	 * Descends through first children until reaching the absolute level depth. If depth is at or
	 * above parentId's own level, the walk reaches a leaf and returns -1.
	 */
	public int getLeftMostDescendant(int parentId, int depth) {
		int firstChild = getLeftMostChild(parentId);
		if (firstChild == -1)
			return -1;
		if (getLevel(firstChild) == depth)
			return firstChild;
		return getLeftMostDescendant(firstChild, depth);
	}

	/**
	 * Follows last children down to a leaf, giving the final node of parent's subtree in preorder;
	 * -1 if parent has no children.
	 */
	public int getRightMostDescendant(int parent) {
		int right = getRightMostChild(parent);
		if (right != -1) {
			while (true) {
				int id = getRightMostChild(right);
				if (id == -1) {
					break;
				}
				right = id;
			}
		}
		return right;
	}

	public int getLeftMostDescendant(int parent) {
		int left = getLeftMostChild(parent);
		if (left != -1) {
			while (true) {
				int id = getLeftMostChild(left);
				if (id == -1) {
					break;
				}
				left = id;
			}
		}
		return left;
	}

	protected void getDescendants(int parent, List list) {
		for (Iterator i = getChildren(parent); i.hasNext();) {
			Integer child = (Integer) i.next();
			list.add(child);
			getDescendants(child.intValue(), list);
		}
	}

	/**
	 * Level is absolute, not relative to parent. A negative parent searches the whole forest.
	 */
	public Iterator getChildrenAtLevel(int parent, int level) {
		List list = new ArrayList();
		getChildrenAtLevel(parent, level, list);
		return list.iterator();
	}

	public void getChildrenAtLevel(int parent, int level, List list) {
		if (!optimized) {
			optimize();
		}

		Iterator i;
		if (parent < 0) {
			i = getChildren();
		} else {
			i = getChildren(parent);
		}

		while (i.hasNext()) {
			Integer child = (Integer) i.next();
			FastTreeNode n = (FastTreeNode) tree.get(child);
			// Recursion stops at the target level, so nodes below it are never visited.
			if (n.level == level) {
				list.add(child);
			} else if (n.level < level) {
				getChildrenAtLevel(child.intValue(), level, list);
			}
		}
	}

	/**
	 * Returns every node sharing id's level across the forest in left-to-right order. An unknown
	 * id gives level -1, which matches nothing.
	 */
	public Iterator getNodesAtLevel(int id) {
		if (!optimized) {
			optimize();
		}
		List list = new ArrayList();
		FastTreeNode n = (FastTreeNode) tree.get(new Integer(id));
		int level = (null != n) ? n.level : -1;
		int rootId = -1;
		if (null != root) {
			rootId = root.intValue();
		}
		getChildrenAtLevel(rootId, level, list);
		return list.iterator();
	}

	/**
	 * Get an array of integers that represent the list of ids at the
	 * same level between startId and endId inclusive. If startId and 
	 * endId are not in the same level, or endId precedes startId or startId 
	 * or endId do not exist in the tree then return an empty array.
	 */
	public int[] getNodesInRange(int start, int end) {
		// getLevel optimizes first, which the raw preorder reads just below rely on for current
		// numbering.
		int startLevel = getLevel(start);
		int endLevel = getLevel(end);
		int startPreorder = getNodePreOrder(start);
		int endPreorder = getNodePreOrder(end);
		int[] nodes;
		
		// Example: with top-level A and B, A having children 1 and 2 and B having child 3, the
		// range (2, 3) gives [2, 3] though the nodes have different parents.
		if (startPreorder != -1 && endPreorder != -1 &&
			endPreorder >= startPreorder &&	startLevel == endLevel) {
				List list = new ArrayList();
				int rootId = -1;
				if (root != null)
					rootId = root.intValue();
				getChildrenAtLevel(rootId, startLevel, list);
				int startPos = list.indexOf(new Integer(start));
				int endPos = list.indexOf(new Integer(end));
				if (startPos >= 0 && endPos >= 0) {
					int i =0;
					nodes = new int[(endPos-startPos)+1];
					while (true) {
						nodes[i] = ((Integer) list.get(i+startPos)).intValue();	
						i++;
						if (i >= nodes.length)
							break;
					}			
				} else
					nodes = new int[0];								
		} else
			nodes = new int[0];
		
		return nodes;
	}

	/**
	 * For a node this is its subtree height, 0 for a leaf; for -1 it is the level count. For
	 * example, A with child B gives 1 for A and 2 for -1.
	 */
	public int getMaximumNumberOfLevels(int parent) {
		int levels = -1;
		if (!optimized) {
			optimize();
		}
		if (parent != -1) {
			FastTreeNode n = (FastTreeNode) tree.get(new Integer(parent));
			if (n != null) {
				levels = n.maxChildLevel - n.level;
			}
		} else {
			levels = maxLevels;
		}
		return levels;
	}

	public int size() {
		return tree.size();
	}

	public int[] getPreOrderArray() {
		if (!optimized) {
			optimize();
		}
		// Returns a copy so callers cannot alter the internal index.
		return flatArray.clone();
	}

	public int[] getPostOrderArray() {
		if (!optimized) {
			optimize();
		}

		int length = flatArray.length;
		int[] postorderArray = new int[length];
		for (int i = 0; i < length; i++) {
			int id = getIdFromIndex(i);
			FastTreeNode n = (FastTreeNode) tree.get(new Integer(id));
			// Places each id at its postorder number minus one, inverting the numbering.
			postorderArray[n.postorder - 1] = id;
		}
		return postorderArray;
	}

	/**
	 * Reads the stored number without optimizing, so it can be stale after an add; -1 if absent.
	 */
	public int getNodePreOrder(int id) {
		FastTreeNode n = (FastTreeNode) tree.get(new Integer(id));
		return (n != null) ? n.preorder : -1;
	}

	public int getNodePostOrder(int id) {
		FastTreeNode n = (FastTreeNode) tree.get(new Integer(id));
		return (n != null) ? n.postorder : -1;
	}

	/**
	 * User data in preorder, with null entries for nodes without data.
	 */
	public Object[] toArray() {
		List l = makeList();
		return l.toArray();
	}

	public Object[] toArray(Object[] array) {
		List l = makeList();
		return l.toArray(array);
	}

	/**
	 * preorder() must run before flatten(), which places nodes by those numbers. Numbering starts
	 * at 1 for the first top-level node and continues through the forest.
	 */
	protected void optimize() {
		preorder();
		postorder();
		flatten();
		fastMap = FastIntMap.create(tree);
		optimized = true;
		level();
	}

	protected List makeList() {
		if (!optimized) {
			optimize();
		}
		List l = new ArrayList();
		for (int i = 0; i < size(); i++) {
			l.add(getData(getIdFromIndex(i)));
		}
		return l;
	}

	/**
	 * Fills one row per node, covering the answer for every other node in preorder column order.
	 */
	protected void cacheIdom() {
		if (!optimized) {
			optimize();
		}

		for (int i = 0; i < size(); i++) {
			FastTreeNode n = getNode(getIdFromIndex(i));
			if (n != null) {
				n.idom = new int[size()];
				for (int j = 0; j < size(); j++) {
					FastTreeNode n2 = getNode(getIdFromIndex(j));
					if (n2 != null) {
						n.idom[j] = getIdom(n.id, n2.id);
					} else {
						n.idom[j] = -1;
					}
				}
			}
		}

		idomOptimized = true;
	}

	/**
	 * Links me under parent at the requested ordinal. A missing real parent is first created as a
	 * top-level node. Top-level parents have no map entry, so nothing is linked here and ordering
	 * is handled by implicitRootNodes instead.
	 */
	private void doParenting(FastTreeNode me, Integer parent, int ordinal) {
		Integer id = me.id;

		me.parent = parent;

		FastTreeNode p = (FastTreeNode) tree.get(parent);
		if ((p == null) && (parent.intValue() != IMPLICIT_ROOT)) {
			this.addChild(parent.intValue());
			p = (FastTreeNode) tree.get(parent);
		}
		if (p != null) {
			if (p.leftChild == null) {
				p.leftChild = id;
				p.lastChild = id;
			} else {
				if (ordinal < 0) {
					FastTreeNode n = (FastTreeNode) tree.get(p.lastChild);
					p.lastChild = id;
					n.nextSibling = id;
				} else if (ordinal == 0) { // make first child in row
					me.nextSibling = p.leftChild;
					p.leftChild = id;
				} else { // specified a position in the row
					// The walk stops at the ordinal-th existing sibling or at the last one. For
					// children [a, b, c] with ordinal 2, prev becomes b and the result is [a, b,
					// x, c]; an ordinal past the end appends.
					FastTreeNode prev = (FastTreeNode) tree.get(p
							.leftChild);
					int i = 1;
					while (i < ordinal) {
						if (prev.nextSibling != null) {
							prev = (FastTreeNode) tree.get(prev.nextSibling);
							i++;
						} else {
							break;
						}
					}
					// Inserting after the current last child must move lastChild, or later appends
					// would link after the wrong node.
					if (p.lastChild.equals(prev.id)) {
						p.lastChild = id;
					} else {
						me.nextSibling = prev.nextSibling;
					}
					prev.nextSibling = id;
				}
			}
		}
	}

	/**
	 * Computes the nearest common ancestor. A proper ancestor of the other node wins outright.
	 * Otherwise the code walks up from child1 to the first ancestor that properly contains child2.
	 * Pairs involving a top-level node that is not an ancestor give -1, as does any pair with an
	 * unknown id. The same id twice yields that node's parent.
	 */
	protected int getIdom(Integer child1, Integer child2) {
		FastTreeNode c1 = (FastTreeNode) tree.get(child1);
		FastTreeNode c2 = (FastTreeNode) tree.get(child2);
		int dominator = -1;

		if ((c1 != null) && (c2 != null)) {
			if (isDescendant(child2.intValue(), child1.intValue(), false)) {
				dominator = child1.intValue();
			} else if (isDescendant(child1.intValue(), child2.intValue(), false)) {
				dominator = child2.intValue();
			} else {
				if ((c1.parent != null) && (c2.parent != null)
						&& (c1.parent.intValue() != IMPLICIT_ROOT)
						&& (c2.parent.intValue() != IMPLICIT_ROOT)) {
					if (c1.parent.equals(c2.parent)) {
						dominator = c1.parent.intValue();
					} else {
						// walk up the tree until we find a node that
						// dominates
						// both c1 and c2
						Integer p = c1.parent;
						while (p != null) {
							int pid = p.intValue();
							if (isDescendant(child2.intValue(), pid, false)) {
								dominator = pid;
								break;
							} else {
								FastTreeNode n = (FastTreeNode) fastMap.get(pid); 
								if (n == null) {
									break;
								}
								p = n.parent;
							}
						}
					}
				}
			}
		}

		return dominator;
	}

	/**
	 * Remove references to the specified child from the specified parent
	 */
	protected void removeChild(Integer id, Integer parent) {
		FastTreeNode p = (FastTreeNode) tree.get(parent);
		FastTreeNode me = (FastTreeNode) tree.get(id);
		me.parent = null;
		if (p != null) {
			FastTreeNode n;
			FastTreeNode prevNode = null;
			Integer child = p.leftChild;
			while (child != null) {
				n = (FastTreeNode) tree.get(child);
				if (n.id.equals(id)) {
					if (prevNode == null) {
						p.leftChild = me.nextSibling;
					} else {
						prevNode.nextSibling = me.nextSibling;
					}
					if (p.lastChild.equals(id)) {
						if (prevNode == null) {
							p.lastChild = null;
						} else {
							p.lastChild = prevNode.id;
						}
					}
					me.parent = null;
					me.nextSibling = null;
					break;
				}
				prevNode = n;
				child = n.nextSibling;
			}
		}
	}

	protected void preorder() {
		Iterator i = getChildren();
		int value = 1;
		while (i.hasNext()) {
			value = preorder((Integer) i.next(), value);
		}
	}

	/**
	 * Numbers the node before its children and returns the next free number.
	 */
	protected int preorder(Integer id, int value) {
		if (id != null) {
			FastTreeNode n = (FastTreeNode) tree.get(id);
			n.preorder = value++;
			for (Iterator i = getChildren(id.intValue()); i.hasNext();) {
				value = preorder((Integer) i.next(), value);
			}
		}
		return value;
	}

	protected void postorder() {
		Iterator i = getChildren();
		int value = 1;
		while (i.hasNext()) {
			value = postorder((Integer) i.next(), value);
		}
	}

	/**
	 * Numbers the node after all its children, so a subtree's root gets the highest number in that
	 * subtree.
	 */
	protected int postorder(Integer id, int value) {
		if (id != null) {
			FastTreeNode n = (FastTreeNode) tree.get(id);
			for (Iterator i = getChildren(id.intValue()); i.hasNext();) {
				value = postorder((Integer) i.next(), value);
			}
			n.postorder = value++;
		}
		return value;
	}

	public boolean contains(int id) {
		return (getNode(id) != null);
	}

	/**
	 * After optimize() lookups go through fastMap; before that they go through the map keyed by
	 * Integer.
	 */
	protected FastTreeNode getNode(int id) {
		FastTreeNode n;
		if (optimized) {
			n = (FastTreeNode) fastMap.get(id);
		} else {
			n = (FastTreeNode) tree.get(new Integer(id));
		}
		return n;
	}

	/**
	 * Assigns depths starting at 0 and sets maxLevels to the deepest level plus one.
	 */
	protected void level() {
		maxLevels = 0;
		Iterator i = getChildren();
		while (i.hasNext()) {
			int level = level((Integer) i.next(), 0);
			if (level >= maxLevels) {
				maxLevels = level + 1;
			}
		}
	}

	/**
	 * Returns the deepest level found in this subtree and stores it on the node as maxChildLevel.
	 */
	protected int level(Integer id, int l) {
		int maxLevel = 0;
		if (id != null) {
			FastTreeNode n = (FastTreeNode) tree.get(id);
			n.level = l;
			maxLevel = l;
			for (Iterator i = getChildren(id.intValue()); i.hasNext();) {
				Integer kid = (Integer) i.next();
				int level = level(kid, l + 1);
				if (level > maxLevel) {
					maxLevel = level;
				}
			}
			n.maxChildLevel = maxLevel;
		}
		return maxLevel;
	}

	protected void flatten() {
		flatArray = new int[size()];
		for (Iterator i = tree.values().iterator(); i.hasNext();) {
			FastTreeNode n = (FastTreeNode) i.next();
			flatArray[n.preorder - 1] = n.id.intValue();
		}
	}

	/**
	 * Finds id in list and returns the element span positions away; -1 if id is missing or the
	 * offset leaves the list.
	 */
	private int getPeer(int id, int span, List list) {
		Integer peer;
		for (int i = 0; i < list.size(); i++) {
			Integer me = (Integer) list.get(i);
			if (me.intValue() == id) {
				int index = i + span;
				if ((index >= 0) && (index < list.size())) {
					peer = (Integer) list.get(index);
					return peer.intValue();
				} else {
					return -1;
				}
			}
		}
		return -1;
	}

	/**
	 * Neighbours are taken from all nodes at id's level under parent, so they may be cousins
	 * rather than children of the same node.
	 */
	private int getPeer(int id, int parent, int span) {
		int level = getLevel(id);
		if (level < 0) {
			return -1;
		}
		ArrayList list = new ArrayList();
		getChildrenAtLevel(parent, level, list);
		return getPeer(id, span, list);
	}

	public int getPeer(int id, int span) {
		return getPeer(id, -1, span);
	}

	/**
	 * Prints the forest with one space of indent per level, then the preorder ids separated by
	 * commas.
	 */
	public void dumpTree() {
		if (!optimized)
			this.optimize();
		System.out.println("Tree:");
		String indent = "";
		for (Iterator iterator = getChildren(); iterator.hasNext();) {
			dumpNode((Integer) iterator.next(), indent);
		}
		System.out.println("Flat:");
		String s = "";
		for (int i = 0; i < flatArray.length; i++) {
			if (i > 0)
				s += ",";
			s += flatArray[i];

		}
		System.out.println(s);
	}

	public void dumpNode(Integer id, String indent) {
		if (id != null) {
			FastTreeNode n = (FastTreeNode) tree.get(id);
			if (n == null) {
				System.out.println(indent + "(null)");
			} else {
				System.out.println(indent + n);
				for (Iterator i = getChildren(id.intValue()); i.hasNext();) {
					dumpNode((Integer) i.next(), indent + " ");
				}
			}
		}
	}
}
