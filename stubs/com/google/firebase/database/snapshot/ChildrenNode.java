package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Stand-in for firebase-database's snapshot.ChildrenNode, which no registry here serves: a node
 * with children in key order; with no children and no priority it is the empty node.
 */
public class ChildrenNode implements Node {
    private final SortedMap<ChildKey, Node> children;
    private final Node priority;

    /** The empty node: no children, and itself as its (empty) priority. */
    public ChildrenNode() {
        this(Collections.<ChildKey, Node>emptySortedMap(), null);
    }

    public ChildrenNode(SortedMap<ChildKey, Node> children, Node priority) {
        this.children = new TreeMap<>(children);
        this.priority = priority;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public Node getPriority() {
        return priority == null ? (isEmpty() ? this : new ChildrenNode()) : priority;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>(children.size());
        for (Map.Entry<ChildKey, Node> child : children.entrySet()) {
            named.add(new NamedNode(child.getKey(), child.getValue()));
        }
        return named.iterator();
    }
}
