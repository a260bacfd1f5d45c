// Stand-in for Firebase Realtime Database: tells that a read failed.
package com.google.firebase.database;

public class DatabaseError {
}
