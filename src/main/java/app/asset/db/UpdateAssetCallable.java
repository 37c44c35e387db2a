/*
 * Runs the DAO's shared updateHiddenQuery statement once inside a transaction, binding a flag, an
 * optional string and a timestamp, and returns Unit.
 */
package app.asset.db;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class UpdateAssetCallable implements Callable {
  public final AssetDao2 database;
  public final boolean flag;
  public final String value;
  public final long timestamp;

  @Override
  public final Object call() {
    SupportSQLiteStatement statement = database.updateHiddenQuery.acquire();
    statement.bindLong(1, flag ? 1L : 0L);
    if (value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value);
    }

    // The timestamp is bound as a raw long in parameter 3 and has no null case.
    statement.bindLong(3, timestamp);
    database.database.beginTransaction();

    try {
      statement.executeUpdateDelete();
      database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.database.endTransaction();
      database.updateHiddenQuery.release(statement);
    }
  }

  public UpdateAssetCallable(AssetDao2 database, String value, long timestamp) {
    this.database = database;
    // The only constructor fixes flag at false, so parameter 1 is bound as 0.
    flag = false;
    this.value = value;
    this.timestamp = timestamp;
  }
}
