/*
 * Builds named filter groups from eleven injected packs, caches them, and renders bitmaps on the
 * GPU. Group lookups check the cache first. The first build reads every pack and a localized
 * title, then stores the list. Key lookups flatten those groups into a map from id to filter.
 * Rendering turns the filter image and adjustment values into a GPU filter chain and returns the
 * resulting bitmap.
 */
package app.filters3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import cache.FiltersCache
import app.filters2.Filter
import app.filters2.FilterPack
import app.filters2.FiltersPack
import imaging.addFilters
import io.selvimex.inpreview.R
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

class FilterRepositoryImpl(
    private val resources: Resources,
    private val context: Context,
    private val cache: FiltersCache,
    private val baseFilter: FilterPack,
    private val standardFilter: FilterPack,
    private val retroFilter: FilterPack,
    private val portraitsFilter: FilterPack,
    private val fashionFilter: FilterPack,
    private val travelFilter: FilterPack,
    private val foodFilter: FilterPack,
    private val urbanFilter: FilterPack,
    private val nightFilter: FilterPack,
    private val waterFilter: FilterPack,
    private val bwFilter: FilterPack
) : FilterRepository {

    override fun getFiltersByKey(): Map<String, Filter> {
        // The map is served from the cache only when it is non-empty. This class stores no map, so
        // otherwise it is rebuilt from the groups on each call. If two packs share an id,
        // associateBy keeps the later filter.
        if(cache.getFiltersMap().isNotEmpty()) return cache.getFiltersMap()

        return getFilterGroups().flatMap { it.filters }.associateBy { it.id }
    }

    override fun getFilterGroups(): List<FiltersPack> {
        // An empty cached list counts as missing. The built list has eleven groups, so after it is
        // stored this branch returns it.
        if(cache.getFilterGroups().isNotEmpty()) return cache.getFilterGroups()

        // The order of the add calls below sets the order of the returned groups. Each group pairs
        // a fixed id with a title from string resources.
        val cat = arrayListOf<FiltersPack>()

        cat.add(
            FiltersPack(
                "base",
                resources.getString(R.string.base),
                baseFilter.getFilters()
            )
        )
        cat.add(
            FiltersPack(
                "standard",
                resources.getString(R.string.standard),
                standardFilter.getFilters()
            )
        )

        cat.add(
            FiltersPack(
                "retro",
                resources.getString(R.string.retro),
                retroFilter.getFilters()
            )
        )

        cat.add(
            FiltersPack(
                "portraits",
                resources.getString(R.string.portraits),
                portraitsFilter.getFilters()
            )
        )
        cat.add(
            FiltersPack(
                "fashion",
                resources.getString(R.string.fashion),
                fashionFilter.getFilters()
            )
        )
        cat.add(
            FiltersPack(
                "travel",
                resources.getString(R.string.travel),
                travelFilter.getFilters()
            )
        )
        cat.add(
            FiltersPack(
                "food",
                resources.getString(R.string.food),
                foodFilter.getFilters()
            )
        )
        cat.add(
            FiltersPack(
                "urban",
                resources.getString(R.string.urban),
                urbanFilter.getFilters()
            )
        )
        cat.add(
            FiltersPack(
                "night",
                resources.getString(R.string.night),
                nightFilter.getFilters()
            )
        )
        cat.add(
            FiltersPack(
                "water",
                resources.getString(R.string.water),
                waterFilter.getFilters()
            )
        )
        cat.add(FiltersPack("bw", resources.getString(R.string.bw), bwFilter.getFilters()))

        // Storing the groups lets later calls skip reading the packs and resources again.
        cache.setFilterGroups(cat)

        return cat
    }

    /**
     * Returns null when no filter has this id.
     */
    override fun getFilter(key: String): Filter? = getFiltersByKey()[key]

    override fun applyFilter(
        original: Bitmap,
        filter: Bitmap?,
        intensity: Float?,
        brightness: Float?,
        contrast: Float?,
        saturation: Float?,
        exposure: Float?,
        highlights: Float?,
        shadows: Float?,
        temperature: Float?
    ): Bitmap {
        // A missing intensity means full strength, 1.0, and each missing adjustment below becomes
        // 0f before reaching addFilters.
        val intens: Float = intensity ?: 1.0f
        // A new renderer is created on every call and bound to the original bitmap.
        val renderer = GPUImage(context)
        renderer.setImage(original)

        // addFilters appends to this list in place, and the list may end up empty.
        val filters = arrayListOf<GPUImageFilter>()
        addFilters(
            filters,
            filter,
            intens,
            brightness ?: 0f,
            contrast ?: 0f,
            saturation ?: 0f,
            exposure ?: 0f,
            highlights ?: 0f,
            shadows ?: 0f,
            temperature ?: 0f
        )
        // With no adjustments a pass-through filter is used
        val mFilter = if (filters.isEmpty()) {
            GPUImageFilter()
        } else {
            // When there are several filters, they run in list order as one group.
            GPUImageFilterGroup(filters)
        }
        renderer.setFilter(mFilter)

        // Runs the chosen filter on the GPU and returns the rendered bitmap.
        return renderer.bitmapWithFilterApplied
    }
}
