package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's snapshot.Node, which no registry here serves: a node of the
 * database tree, a leaf value or named children, with a priority node of its own.
 */
public interface Node extends Iterable<NamedNode> {

    boolean isEmpty();

    boolean isLeafNode();

    Node getPriority();
}
