package com.ralnoro.framework.collections;

import java.io.Serializable;

/**
 * A node of the FastTree data structure.
 */

class FastTreeNode implements Serializable {
    /**
     * This is fixed at 1. Changing the fields without changing this value makes older serialized
     * nodes read into the new layout.
     */
    private final static   long             serialVersionUID = 1;
    /**
     * node id, key in leaves map
     */

    public  Integer                         id               = null;

    /**
     * id of parent, key in leaves map
     */
    public  Integer                         parent           = null;

    /**
     * id of left child, key in leaves map
     */
    public  Integer                         leftChild        = null;

    /**
     * id of right sibling, key in leaves map
     */
    public  Integer                         nextSibling      = null;

    /**
     * id of last child, key in leaves map
     */
    public  Integer                         lastChild        = null;

    /**
     * preorder number of this node
     */
    public int preorder;

    /**
     * postorder number of this node
     */
    public int postorder;

    /* 
     * data associated with this node, stored and retrieved w/o interpretation
     */
    public  Object                          userData;

   /**
    * dominator data for this node
    */
    public int[]                            idom;

     /**
     * the level of this node, the root is 0.
     */
    public int                              level;

    /**
     * the maximum level assigned to a subchild of this node.
     */
    public int                              maxChildLevel;

    /**
     * Construct a new node with the given id.
     *
     * @param id value
     */

    public FastTreeNode( Integer id ) {
        // The id is stored as given and is not checked, so a null id is kept and printed as "null"
        // by toString.
        this.id = id;
    }

    /**
     * Copy a TreeNode shallowly.
     *
     * @return a copy of this object containing the same
     *         id and parent and level
     */

    protected FastTreeNode copy() {
        // The copy is shallow. The link ids, numbering and levels are copied as values, but the
        // idom array and userData are the same objects as in this node, so changing them through
        // one node also changes them for the other.
        FastTreeNode n = new FastTreeNode( this.id );
        n.parent           =this.parent         ;
        n.leftChild        =this.leftChild      ;
        n.nextSibling      =this.nextSibling    ;
        n.lastChild        =this.lastChild      ;
        n.preorder         =this.preorder       ;
        n.postorder        =this.postorder      ;
        n.userData         =this.userData       ;
        n.idom             =this.idom           ;
        n.level            =this.level          ;
        n.maxChildLevel    =this.maxChildLevel  ;

        return n;
    }

    /**
     * Represent me.
     *
     * @return my id and parent id prefixed. 
     */

    public String toString() {
        // Only the id, the links, the order numbers and the level are printed. lastChild,
        // maxChildLevel, idom and userData are left out.
        StringBuilder b = new StringBuilder(100).append("[");
        b.append("").append(id).append(" parent=").append(parent);
        b.append(" left=").append(leftChild).append(" next=").append(nextSibling);
        b.append(" pre=").append(preorder).append(" post=").append(postorder);
        b.append(" level=").append(level).append("]");
        return b.toString();
    }
}
