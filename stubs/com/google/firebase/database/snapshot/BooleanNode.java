package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's snapshot.BooleanNode, which no registry here serves: a leaf holding
 * a boolean value.
 */
public final class BooleanNode extends LeafNode<BooleanNode> {
    private final Boolean value;

    public BooleanNode(Boolean value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
