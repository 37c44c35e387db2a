/*
 * Abstract database type whose subclasses must supply the AppDao through getDao.
 */
package io.selvimex.database

import app.modules.storage.local.dao.AppDao

import i.v.n_2

abstract class DataBase : n_2() {
  abstract fun getDao(): AppDao
}
