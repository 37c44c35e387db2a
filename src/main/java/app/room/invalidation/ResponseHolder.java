/*
 * A two-slot holder whose slots are read as different types depending on the interface method
 * called. The response methods treat primary as a ks.w_2 and secondary as a Throwable. The methods
 * d and c delegate to a w2.j_2 in primary, and e works from a q.e_2 in secondary. The method a
 * treats primary as a z6_2 and handles an upload's network result on it. The constructor used must
 * match the methods called later, because each method casts the slots without checking.
 */
package app.room.invalidation;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

import i6.c3_2;
import i6.c4_2;
import i6.h3_2;
import i6.z2_2;
import i6.z6_2;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class ResponseHolder implements w2.j_2, d6.a0, z2_2, m9.a_2 {
    public Object primary;
    public Object secondary;

    /**
     * Only primary is set; secondary stays null.
     */
    public ResponseHolder(Object primary) {
        this.primary = primary;
    }

    public ResponseHolder(Object secondary, Object primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Error form: primary stays null, so o() returns false and k() returns -1.
     */
    public ResponseHolder(Throwable error) {
        this.secondary = error;
    }

    public ResponseHolder() {
        u3.m_2 source = u3.m_2.m;
        // The latch exists before the task is submitted, so the task, which gets this holder, can
        // see it. Its count is 1.
        this.primary = (Object) new CountDownLatch(1);
        u3.n_2 executors = u3.n_2.a;
        u3.n_2.e().execute(new FutureTask(new k4.t_2(this, source, 0)));
    }

    public ResponseHolder(z6_2 service, String s) {
        this.primary = (Object) service;
        this.secondary = (Object) s;
    }

    /**
     * Kind 4 gives an AtomicReference and a t.a_2, and kind 9 a ConcurrentHashMap (capacity 16,
     * load factor 0.75, concurrency level 10) and a ReferenceQueue. Any other kind, for example 0,
     * gives two HashMaps.
     */
    public ResponseHolder(int kind) {
        if (kind != 4) {
            if (kind != 9) {

                this.secondary = new HashMap();
                this.primary = new HashMap();

            } else {
                this.secondary = new ConcurrentHashMap(16, 0.75F, 10);
                primary = new ReferenceQueue();

            }
        } else {
            this.secondary = new AtomicReference();
            primary = new t.a_2();
        }
    }

    /**
     * Valid only when the chosen slot holds a Map, as with the HashMap kinds. For kind 9,
     * pick(true) fails the cast on the ReferenceQueue.
     */
    public final Map pick(boolean first) {


        return first ? (Map) primary : (Map) secondary;
    }

    @Override
    public final w2.c_2 d(w2.g_2 options) {
        return ((w2.j_2) primary).d(options);
    }

    @Override
    public final boolean h() {
        // True only for an IOException or a subclass of it; null gives false.
        Throwable error = (Throwable) this.secondary;
        return error != null && error instanceof IOException;
    }

    @Override
    public final q.e_2 e(d6.o_2 value) {
        // Calls f on the object that b() returns, using the name held in primary and the given
        // value, and returns that object.
        q.e_2 requests = (q.e_2) this.secondary;
        q.e_2 copy = requests.b();
        copy.f((String) this.primary, value);
        return copy;
    }

    @Override
    public final String g() {
        ks.w_2 resp = (ks.w_2) this.primary;
        // Gives an empty string when there is no response or no body c.
        if (resp != null && resp.c != null) {
            return resp.c.contentType().toString();
        } else {
            return "";
        }
    }

    @Override
    public final int k() {
        ks.w_2 resp = (ks.w_2) this.primary;
        return resp != null ? resp.a() : -1;
    }

    @Override
    public final String l() {
        // Gives the request URL, or an empty string if the response, its request or the URL is
        // null.
        ks.w_2 resp = (ks.w_2) this.primary;
        return resp != null && resp.a.request() != null && ((ks.w_2) this.primary).a.request().url() != null ? ((ks.w_2) this.primary).a.request().url().toString() : "";
    }

    @Override
    public final String m() {
        // The error's message takes priority. Otherwise the text is d() when n9.d_2.a accepts it,
        // else the number a(). With neither an error nor a response, the text is empty.
        Throwable t = (Throwable) this.secondary;
        if (t != null) {
            return t.getMessage();
        } else {
            StringBuilder sb = new StringBuilder();
            ks.w_2 resp = (ks.w_2) this.primary;
            if (resp != null) {
                if (n9.d_2.a(((ks.w_2) this.primary).d())) {
                    sb.append(((ks.w_2) this.primary).d());
                } else {
                    sb.append(((ks.w_2) this.primary).a());
                }
            }

            return sb.toString();
        }
    }

    @Override
    public final String n() {
        ks.w_2 resp = (ks.w_2) primary;
        if (resp != null && resp.c != null) {
            try {
                // Reads the whole body and decodes it as UTF-8. An IOException gives an empty
                // string; an unsupported-encoding error cannot occur, because Java always supports
                // UTF-8.
                String body = new String(resp.c.bytes(), "UTF-8");
                return body;
            } catch (UnsupportedEncodingException unsupported) {
                throw new AssertionError("UTF-8 must be supported");
            } catch (IOException ignored) {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public final boolean o() {
        // True only with no error, a present response, and c() false.
        Throwable t = (Throwable) secondary;
        return t == null &&
                primary != null && !((ks.w_2) primary).c();
    }

    @Override
    public final boolean c(Object value, File file, w2.g_2 opts) {
        y2.u_2 resource = (y2.u_2) value;
        // Takes the bitmap from the resource, wraps it with the object in secondary, and passes it
        // to the encoder held in primary.
        Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
        return ((w2.j_2) primary).c(new f3.d_2(bitmap, (z2.d_2) secondary), file, opts);
    }

    @Override
    public final void a(String url, int statusCode, Throwable throwable, byte[] response, Map map) {

        z6_2 service = (z6_2) primary;

        // Calls j() and d() on the service before any upload state is touched.
        service.b().j();
        service.d();

        try {
            if (response == null) {
                // A null body becomes an empty array so the size logged below is 0.
                response = new byte[0];
            }

            ArrayList<Long> upseDevices = (ArrayList<Long>) service.J;
            Objects.requireNonNull(upseDevices, "null reference");
            // The pending batch of row ids is taken and cleared at once; requireNonNull throws
            // when no batch is pending.
            service.J = null;
            // Success needs status 200 or 204 and a null throwable. For example, 204 with no
            // throwable succeeds, while 200 with a throwable, or 500, falls through to the failure
            // path.
            statusCheck:
            {
                if (statusCode != 200) {
                    if (statusCode != 204) {
                        break statusCheck;
                    }

                    statusCode = 204;
                }

                if (throwable == null) {
                    try {
                        h3_2 timestamp = service.u.v;
                        x5.e_2 clock = (x5.e_2) service.g();

                        Objects.requireNonNull(clock);
                        // On success, the current time goes into u.v and u.w is reset to 0.
                        timestamp.b(System.currentTimeMillis());
                        service.u.w.b(0L);
                        service.D();
                        service.f().z.c("Successful upload. Got network response. code, size", statusCode, response.length);
                        i6.k_2 kv = service.o;
                        service.I(kv);
                        // Q and R bracket the deletes: o is reached only after every row is
                        // handled, and R runs in finally even if the loop throws.
                        kv.Q();

                        try {
                            Iterator rowIds = upseDevices.iterator();

                            Long rowId;
                            while (true) {
                                if (!rowIds.hasNext()) {
                                    kv = service.o;
                                    service.I(kv);
                                    kv.o();
                                    break;
                                }

                                rowId = (Long) rowIds.next();

                                try {
                                    i6.k_2 store = service.o;
                                    service.I(store);
                                    long rowIdValue = rowId.longValue();
                                    store.j();
                                    store.k();
                                    SQLiteDatabase database = store.C();
                                    String[] whereArgs = new String[]{String.valueOf(rowIdValue)};

                                    try {
                                        // Each row id must delete exactly one queue row. Any other
                                        // count becomes an SQLiteException, which is logged and
                                        // rethrown.
                                        if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException deleteError) {
                                        Object owner = store.m;
                                        c4_2 scope = (c4_2) owner;
                                        scope.f().r.b("Failed to delete a bundle in a queue table", deleteError);
                                        throw deleteError;
                                    }
                                } catch (SQLiteException rowError) {
                                    // A failed delete is tolerated only for rows listed in K.
                                    ArrayList tolerated = service.K;
                                    // A failure on any other row escapes to the outer catch and
                                    // stops the loop; rows after it are not deleted.
                                    if (tolerated == null || !tolerated.contains(rowId)) {
                                        throw rowError;
                                    }
                                }
                            }
                        } finally {
                            kv = service.o;
                            service.I(kv);
                            kv.R();
                        }

                        service.K = null;
                        c3_2 kv2 = service.n;
                        service.I(kv2);
                        // When n() and F() are both true, u() is called. Otherwise L becomes -1
                        // and D() runs.
                        if (kv2.n() && service.F()) {
                            service.u();
                        } else {
                            service.L = -1L;
                            service.D();
                        }

                        // A is cleared on success. After a database error, A holds the
                        // elapsed-realtime clock, logged as the upload-disable time.
                        service.A = 0L;
                        return;
                    } catch (SQLiteException databaseError) {

                        service.f().r.b("Database error while trying to delete uploaded bundles", databaseError);
                        x5.e_2 elapsedClock = (x5.e_2) service.g();
                        Objects.requireNonNull(elapsedClock);
                        service.A = SystemClock.elapsedRealtime();
                        service.f().z.b("Disable upload, time", Long.valueOf(service.A));
                        return;
                    }
                }
            }

            // Reached for a bad status or any throwable.
            service.f().z.c("Network upload failed. Will retry later. code, error", Integer.valueOf(statusCode), throwable);
            h3_2 failureTime = service.u.w;
            x5.e_2 failureClock = (x5.e_2) service.g();
            Objects.requireNonNull(failureClock);
            failureTime.b(System.currentTimeMillis());
            // 503 and 429 also record the time in u.u, in addition to u.w.
            if (statusCode == 503 || statusCode == 429) {
                failureTime = service.u.u;
                failureClock = (x5.e_2) service.g();
                Objects.requireNonNull(failureClock);
                failureTime.b(System.currentTimeMillis());
            }

            i6.k_2 queue = service.o;
            service.I(queue);
            // The batch taken from J is handed to S on the queue store.
            queue.S(upseDevices);
            service.D();
        } finally {
            // Runs on every exit, including both early returns and thrown exceptions.
            service.F = false;
            service.B();
        }

    }
}
