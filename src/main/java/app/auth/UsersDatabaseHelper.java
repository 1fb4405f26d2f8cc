/*
 * Opens a SQLite database named "MY DATABASE" at schema version 1 with one UsersTable, whose text
 * columns match the UserProfile JSON keys plus an autoincrement id. Android calls onCreate on
 * first open and onUpgrade when the version rises, which discards all rows and rebuilds the table.
 */
package app.auth;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class UsersDatabaseHelper extends SQLiteOpenHelper {
    public UsersDatabaseHelper(Context context) {
        super(checkContext(context), "MY DATABASE", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // All columns other than id are TEXT with no constraints, so duplicate or empty values are
        // accepted.
        String sql = new StringBuilder().append("CREATE TABLE ").append("UsersTable").append(" (").append("id")
                .append(" INTEGER PRIMARY KEY AUTOINCREMENT,").append("token").append(" TEXT,").append("email")
                .append(" TEXT,").append("first_name").append(" TEXT,").append("last_name").append(" TEXT,")
                .append("user_key").append(" TEXT,").append("organization").append(" TEXT,").append("login")
                .append(" TEXT").append(")").toString();
        if (database != null) {
            database.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (database != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("DROP TABLE IF EXISTS ");
            sb.append("UsersTable");
            database.execSQL(sb.toString());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        // Recreates the table that was just dropped, so after an upgrade it holds no rows.
        onCreate(database);
    }

    // The null check has to run before the super constructor call.
    private static Context checkContext(Context context) {
        if (context != null) {
            return context;
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        throw null;
    }
}
