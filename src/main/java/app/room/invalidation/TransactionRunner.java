/*
 * Calls perform with the object from acquire and calls r0 only if perform returns normally. The
 * object is always handed back through release, even when perform throws.
 */
package app.room.invalidation;

public abstract class TransactionRunner<T> extends DatabaseOperation {
    public abstract void perform(p1.f db, T data);

    public final void runInTransaction(T data) {
        p1.f db = acquire();
        try {
            perform(db, data);
            db.r0();
        } finally {
            release(db);
        }
    }

    public TransactionRunner(Database database) {
        super(database);
    }
}
