package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's snapshot.StringNode, which no registry here serves: a leaf holding
 * a string value.
 */
public final class StringNode extends LeafNode<StringNode> {
    private final String value;

    public StringNode(String value, Node priority) {
        super(priority);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
