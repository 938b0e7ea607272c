package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's snapshot.DoubleNode, which no registry here serves: a leaf holding
 * a double value.
 */
public final class DoubleNode extends LeafNode<DoubleNode> {
    private final Double value;

    public DoubleNode(Double value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
