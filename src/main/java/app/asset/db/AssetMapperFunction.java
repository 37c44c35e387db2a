package app.asset.db;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class AssetMapperFunction implements Function1 {
  public final AssetDao2 dao;
  public final String value;
  public final List list;

  public AssetMapperFunction(AssetDao2 dao, String value, List list) {
    this.dao = dao;
    this.value = value;
    this.list = list;
  }

  /**
   * The update runs only when invoked. The argument must be a Continuation, or the cast throws.
   */
  @Override
  public final Object invoke(Object argument) {
    AssetDao2 dao = this.dao;
    String value = this.value;
    List list = this.list;
    Continuation continuation = (Continuation) argument;
    // Throws NullPointerException before any update if the DAO is null.
    Objects.requireNonNull(dao);
    return AssetDao.DefaultImpls.replaceAssets(dao, value, list, continuation);
  }
}
