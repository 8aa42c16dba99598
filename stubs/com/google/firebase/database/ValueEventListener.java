package com.google.firebase.database;

/** Receives one read of a node of the replacement database. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
