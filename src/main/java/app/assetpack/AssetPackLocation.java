/*
 * Immutable value describing where an asset pack lives: a path, an assets path, and a storage
 * method that is always reported as 0. equals accepts any AssetPackLocationBase, not only this
 * class, as long as its storage method is 0 and both paths match, with two nulls counting as
 * equal. hashCode and toString read the same two fields; a null field hashes as 0 and prints as
 * "null".
 */
package app.assetpack;

public final class AssetPackLocation extends AssetPackLocationBase {
    public final String assetsPath;
    public final String path;

    public AssetPackLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public final String getAssetsPath() {
        return this.assetsPath;
    }

    @Override
    public final int getPackStorageMethod() {
        return 0;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AssetPackLocationBase) {
            AssetPackLocationBase other = (AssetPackLocationBase) obj;
            // Any other storage method makes the objects unequal, even when both paths match.
            if (other.getPackStorageMethod() == 0) {
                String ownPath = this.path;
                if (ownPath != null ? ownPath.equals(other.getPath()) : other.getPath() == null) {
                    String ownAssetsPath = this.assetsPath;
                    String otherAssetsPath = other.getAssetsPath();
                    if (ownAssetsPath != null ? ownAssetsPath.equals(otherAssetsPath) : otherAssetsPath == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String ownPath = this.path;
        int assetsHash = 0;
        int pathHash = ownPath == null ? 0 : ownPath.hashCode();
        String ownAssetsPath = this.assetsPath;
        if (ownAssetsPath != null) {
            assetsHash = ownAssetsPath.hashCode();
        }
        // The path hash is XORed with a fixed seed and multiplied by 1000003 before the assets
        // hash is XORed in, so the two fields do not contribute alike.
        return ((pathHash ^ 0xd5009d89) * 1000003) ^ assetsHash;
    }

    @Override
    public final String toString() {
        String ownPath = this.path;
        String ownAssetsPath = this.assetsPath;
        String pathText = String.valueOf(ownPath);
        String assetsPathText = String.valueOf(ownAssetsPath);
        StringBuilder sb = new StringBuilder("AssetPackLocation{packStorageMethod=");
        sb.append(0);
        sb.append(", path=");
        sb.append(pathText);
        sb.append(", assetsPath=");
        sb.append(assetsPathText);
        sb.append("}");
        return sb.toString();
    }
}
