/*
 * Record of one slice: it adds a slice id, size and file path to the id and name passed to
 * BaseSliceTask.
 */
package app.assetpack;

public final class SliceTask extends BaseSliceTask {
    public final String filePath;
    public final int sliceId;
    public final long sliceSize;

    public SliceTask(int id, String name, int sliceId, long sliceSize, String filePath) {
        super(id, name);
        this.sliceId = sliceId;
        this.sliceSize = sliceSize;
        this.filePath = filePath;
    }
}
