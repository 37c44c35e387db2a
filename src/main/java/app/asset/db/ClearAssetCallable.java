/*
 * Runs the DAO's shared hideAllQuery statement once inside a transaction, binding a flag and an
 * optional string, and returns Unit.
 */
package app.asset.db;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class ClearAssetCallable implements Callable {
  public final AssetDao2 database;
  public final boolean flag;
  public final String value;

  @Override
  public final Object call() {
    SupportSQLiteStatement statement = database.hideAllQuery.acquire();
    statement.bindLong(1, flag ? 1L : 0L);

    // A null value is bound as SQL NULL instead of going through bindString.
    if (value == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value);
    }

    database.database.beginTransaction();

    try {
      statement.executeUpdateDelete();
      database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      database.database.endTransaction();
      database.hideAllQuery.release(statement);
    }
  }

  public ClearAssetCallable(AssetDao2 database, String value) {
    this.database = database;
    // The only constructor fixes flag at false, so parameter 1 is bound as 0.
    flag = false;
    this.value = value;
  }
}
