/*
 * Wraps an SQLiteStatement; executeUpdate runs it through executeUpdateDelete and returns the
 * number of rows changed.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SQLiteStatementWrapper extends SQLiteProgramBase implements SqlStatementApi {
    public final SQLiteStatement statement;

    public SQLiteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final int executeUpdate() {
        return this.statement.executeUpdateDelete();
    }
}
