package com.google.firebase;

/**
 * Stand-in for firebase-common's FirebaseOptions, which no registry here serves: the settings of
 * a {@link FirebaseApp}; for the database stand-in, the database URL is the replacement server's
 * base URL (for example "http://127.0.0.1:54321/").
 */
public final class FirebaseOptions {
    private final String applicationId;
    private final String databaseUrl;
    private final String projectId;

    private FirebaseOptions(String applicationId, String databaseUrl, String projectId) {
        this.applicationId = applicationId;
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    /** Collects the settings; build() makes the options. */
    public static final class Builder {
        private String applicationId;
        private String databaseUrl;
        private String projectId;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public FirebaseOptions build() {
            // An unset application ID passes here; the library's build() throws
            // IllegalStateException.
            return new FirebaseOptions(applicationId, databaseUrl, projectId);
        }
    }
}
