package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's snapshot.LongNode, which no registry here serves: a leaf holding
 * a long value.
 */
public final class LongNode extends LeafNode<LongNode> {
    private final Long value;

    public LongNode(Long value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
