package com.google.firebase.database;

/**
 * Stand-in for firebase-database's ChildEventListener, which no registry here serves: receives
 * the children of a location as they are added, changed and removed, on the main thread.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
