/*
 * Immutable snapshot of one asset pack's download state: name, status, error code, byte counts and
 * progress percentage. Each single-letter accessor inherited from AssetPackState returns one field
 * (c bytes downloaded, d error code, e name, f status, g total bytes, h progress). equals reads
 * those accessors on the other object, so it matches any AssetPackState implementation that holds
 * the same six values. The name is required at construction, which lets equals, hashCode and
 * toString call methods on it without null checks.
 */
package app.assetpack;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Objects;

public final class AssetPackStateImpl extends AssetPackState {
    public final long bytesDownloaded;
    public final int errorCode;
    public final String packName;
    public final int status;
    public final long totalBytesToDownload;
    public final int transferProgressPercentage;

    public AssetPackStateImpl(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, int transferProgressPercentage) {
        // A null name fails here with a NullPointerException rather than later inside equals or
        // hashCode.
        Objects.requireNonNull(name, "Null name");
        this.packName = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.transferProgressPercentage = transferProgressPercentage;
    }

    @Override
    public final long c() {
        return this.bytesDownloaded;
    }

    @Override
    public final int d() {
        return this.errorCode;
    }

    @Override
    public final String e() {
        return this.packName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof AssetPackState) && this.packName.equals(((AssetPackState) obj).e()) && this.status == ((AssetPackState) obj).f() && this.errorCode == ((AssetPackState) obj).d() && this.bytesDownloaded == ((AssetPackState) obj).c() && this.totalBytesToDownload == ((AssetPackState) obj).g() && this.transferProgressPercentage == ((AssetPackState) obj).h()) {
            return true;
        }
        return false;
    }

    @Override
    public final int f() {
        return this.status;
    }

    @Override
    public final long g() {
        return this.totalBytesToDownload;
    }

    @Override
    public final int h() {
        return this.transferProgressPercentage;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.packName.hashCode();
        int statusValue = this.status;
        int errorValue = this.errorCode;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        // Each field is XORed in and the running value is multiplied by 1000003. The two longs are
        // first folded to int by XORing their high and low 32 bits, the same folding Long.hashCode
        // uses.
        return ((((((((((hashCode ^ 1000003) * 1000003) ^ statusValue) * 1000003) ^ errorValue) * 1000003) ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003) ^ this.transferProgressPercentage;
    }

    @Override
    public final String toString() {
        String name = this.packName;
        int statusValue = this.status;
        int errorValue = this.errorCode;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int progress = this.transferProgressPercentage;
        int length = name.length();
        // 185 is the 112 characters of fixed label text plus room for the longest int (11
        // characters, three of them) and the longest long (20 characters, two of them); adding the
        // name's length covers the rest.
        StringBuilder sb = new StringBuilder(length + 185);
        sb.append("AssetPackState{name=");
        sb.append(name);
        sb.append(", status=");
        sb.append(statusValue);
        sb.append(", errorCode=");
        sb.append(errorValue);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(total);
        sb.append(", transferProgressPercentage=");
        return androidx.activity.result.d_2.e(sb, progress, "}");
    }
}
