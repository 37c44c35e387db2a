package app.asset.db;

import java.util.concurrent.Callable;

import xq.l_2;

public final class UpdateAssetCallable implements Callable {
  public final AssetDao2 database;
  public final boolean flag;
  public final String value;
  public final long timestamp;

  @Override
  public final Object call() {
    p1.f statement = database.updateHiddenQuery.a();
    // The only constructor sets flag to false, so parameter 1 is always bound to 0.
    statement.c0(1, flag ? 1L : 0L);
    // A null value binds NULL to parameter 2 instead of passing null to the string binder.
    if (value == null) {
      statement.F(2);
    } else {
      statement.t(2, value);
    }

    statement.c0(3, timestamp);
    database.database.c();

    // o() is reached only when A() returns. The finally block always runs k() and hands the
    // statement back to updateHiddenQuery.
    try {
      statement.A();
      database.database.o();
      return l_2.a;
    } finally {
      database.database.k();
      database.updateHiddenQuery.d(statement);
    }
  }

  public UpdateAssetCallable(AssetDao2 database, String value, long timestamp) {
    this.database = database;
    flag = false;
    this.value = value;
    this.timestamp = timestamp;
  }
}
