package com.google.firebase.installations;

/**
 * Stand-in for firebase-installations' FirebaseInstallations, which no registry here serves: the
 * id of this app installation.
 */
public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private static final String ID = java.util.UUID.randomUUID().toString();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** This installation's id: made up once per process. */
    public com.google.android.gms.tasks.Task<String> getId() {
        // Unlike the real installation id, this one is not kept across restarts.
        return com.google.android.gms.tasks.Tasks.forResult(ID);
    }
}
