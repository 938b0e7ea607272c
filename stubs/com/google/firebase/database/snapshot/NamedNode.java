package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's snapshot.NamedNode, which no registry here serves: a child
 * node together with its key.
 */
public final class NamedNode {
    private final ChildKey name;
    private final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }

    public ChildKey getName() {
        return name;
    }

    public Node getNode() {
        return node;
    }
}
