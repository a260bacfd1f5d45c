// Stand-in for Firebase Realtime Database, a server that can't be had here: the database is a local JSON file.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        // A new instance each call; Firebase returns one shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database", "stubs/firebase-database.json"), path);
    }
}
