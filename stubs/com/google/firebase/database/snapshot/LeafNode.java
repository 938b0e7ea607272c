package com.google.firebase.database.snapshot;

import java.util.Collections;
import java.util.Iterator;

/**
 * Stand-in for firebase-database's snapshot.LeafNode, which no registry here serves: a node that
 * holds one value and no children.
 */
public abstract class LeafNode<T extends LeafNode<T>> implements Node {
    private final Node priority;

    protected LeafNode(Node priority) {
        this.priority = priority == null ? new ChildrenNode() : priority;
    }

    public abstract Object getValue();

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }
}
