package com.google.firebase.database;

/**
 * Stand-in for firebase-database's ValueEventListener, which no registry here serves: receives
 * the value at a location, on the main thread.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
