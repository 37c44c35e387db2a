package app.asset.db;

import java.util.concurrent.Callable;

import xq.l_2;

public final class ClearAssetCallable implements Callable {
  public final AssetDao2 database;
  public final boolean flag;
  public final String value;

  @Override
  public final Object call() {
    p1.f statement = database.hideAllQuery.a();
    // flag is only ever false, so parameter 1 is always bound to 0.
    statement.c0(1, flag ? 1L : 0L);

    // A null value binds NULL to parameter 2 rather than passing null to t().
    if (value == null) {
      statement.F(2);
    } else {
      statement.t(2, value);
    }

    database.database.c();

    // o() runs only if A() returns. The finally block always runs k() and returns the statement to
    // hideAllQuery.
    try {
      statement.A();
      database.database.o();
      return l_2.a;
    } finally {
      database.database.k();
      database.hideAllQuery.d(statement);
    }
  }

  public ClearAssetCallable(AssetDao2 database, String value) {
    this.database = database;
    flag = false;
    this.value = value;
  }
}
