package net.torsarex.iptvgolden.model.database;

/**
 * One import status row: the stage's key pair (such as "livestreamscat", "3"), its status
 * ("Processing", "Finished" or "Failed") and the date it was set, as dd/MM/yyyy.
 */
public class ImportStatus {
    private final String type;
    private final String id;
    private final String status;
    private final String date;

    public ImportStatus(String type, String id, String status, String date) {
        this.type = type;
        this.id = id;
        this.status = status;
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
