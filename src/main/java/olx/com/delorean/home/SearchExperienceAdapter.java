/*
 * Feeds a RecyclerView from a list of search-experience widgets, turning each widget's type into a
 * view type and, for ad widgets, first mapping it to the variant for the current visualization
 * mode. createViewHolderForType turns that number back into a Type through the cached enum array.
 * The list-editing methods change the list and post the matching notify call, and they treat
 * loading and error entries only as the last element. Every holder reports back to this adapter,
 * which passes row actions and sub-header events on to listeners set from outside. Binding also
 * records the first ad's measured height for ad holders created later, and keeps carousel holders
 * so refreshCarousels can reach them.
 */
package olx.com.delorean.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderTilesInformationEntity;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.searchexp.entity.ErrorWidget;
import olx.com.delorean.domain.searchexp.entity.LoadingWidget;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;

public class SearchExperienceAdapter extends RecyclerView.Adapter implements WidgetActionListener, ListingSubHeaderViewHolder.SubHeaderListener {

    /**
     * Subtracted from the first measured ad height in bindViewHolder, so an ad view measured at
     * 304 pixels stores an adHeight of 300; being static, it is one value across all adapter
     * instances.
     */
    private static int topOffset = 4;
    private final String baseUrl;
    private final String siteCode;
    /**
     * Fixed at construction: true when either A/B flag is on, which makes FLUID_AD_MASONRY rows
     * use NativeAdViewHolder instead of the fluid holder.
     */
    private final boolean useCustomNativeAds;

    /**
     * Receives the sub-header events that onHeaderClick and onTileClick forward unchanged.
     */
    public interface HeaderListener {
        void onSubHeaderView(View view);
        void onSubHeaderTiles(ListingSubHeaderTilesInformationEntity data, int pos);
    }
    private WidgetActionListener widgetActionListener;
    /**
     * setWidgets stores the caller's list itself, so later appends, prepends, removals and clear()
     * change that same list object.
     */
    private List<SearchExperienceWidget> widgets = new ArrayList<>();

    /**
     * Cached enum values indexed by ordinal, which is how a view type int from getItemViewType is
     * turned back into a Type.
     */
    private SearchExperienceWidget.Type[] widgetTypes = SearchExperienceWidget.Type.values();
    private VisualizationMode visualizationMode = VisualizationMode.MASONRY;
    private HeaderListener headerListener;
    /**
     * Stays 0 until the first AdViewHolder is laid out; native and fluid ad holders receive it at
     * creation, so any made before that measurement get 0.
     */
    private int adHeight = 0;
    /**
     * Keyed by the adapter position at which each carousel holder was last bound; only
     * refreshCarousels reads it.
     */
    private Map<Integer, HomeCarouselViewHolder> carouselHolders = new HashMap<>();

    private AdvertisingService advertisingService;

    /**
     * The country is read once here, and the derived fields are final, so baseUrl and siteCode
     * keep those values for the adapter's lifetime.
     */
    public SearchExperienceAdapter(CountryRepository countryRepository, AdvertisingService advertisingService, ABTestService abTestService) {
        this.advertisingService = advertisingService;
        Country country = countryRepository.getCountry();
        baseUrl = country.getProtocol()+ "://" + country.getStaticsDomain();
        siteCode = country.getSiteCode();
        useCustomNativeAds = abTestService.shouldUseCustomNativeAdsOnly() || abTestService.shouldUseCustomNativeAndBannerAds();
    }

    // Number of widgets shown
    @Override
    public int getItemCount() {
        return widgets.size();
    }

    /**
     * Every holder gets this adapter as its listener, so row actions pass through onWidgetAction
     * before reaching widgetActionListener; ad holders read visualizationMode at creation, so a
     * later mode change affects only holders created after it.
     */
    public WidgetViewHolder createViewHolderForType(ViewGroup parent, int widgetType) {
        switch (widgetTypes[widgetType]){
            case CATEGORIES_HEADER:
                return new CategoriesHeaderViewHolder(CategoriesHeaderViewHolder.inflateView(parent), this, baseUrl, siteCode);
            case RECOMMENDED_HEADER:
                return new LocationHeaderViewHolder(LocationHeaderViewHolder.createLocationHeaderView(parent), this);
            case RESULTS_HEADER:
                return new ResultHeaderWithFilterViewHolder(ResultHeaderWithFilterViewHolder.createView(parent), this);
            case AD_MASONRY:
            case AD_LIST:
            case AD_GALLERY:
                return new AdViewHolder(AdViewHolder.inflateView(parent, visualizationMode), this);
            case LOADING:
                return new LoadingViewHolder(LoadingViewHolder.createLoadingView(parent), this);
            case ERROR:
                return new ErrorViewHolder(ErrorViewHolder.inflateView(parent), this);
            case NATIVE_AD_MASONRY:
            case NATIVE_AD_LIST:
            case NATIVE_AD_GALLERY:
                return new NativeAdViewHolder(NativeAdViewHolder.createView(parent, visualizationMode), adHeight, visualizationMode, advertisingService, this);
            case FLUID_AD_MASONRY:
                // Only the masonry fluid variant depends on the A/B flag; list and gallery fluid
                // ads always use the fluid holder below.
                if (useCustomNativeAds) {
                    return new NativeAdViewHolder(NativeAdViewHolder.createView(parent, visualizationMode), adHeight, visualizationMode, advertisingService, this);
                } else {
                    return new NativeFluidAdViewHolder(NativeFluidAdViewHolder.createView(parent, visualizationMode), adHeight, visualizationMode, this);
                }
            case FLUID_AD_LIST:
            case FLUID_AD_GALLERY:
                return new NativeFluidAdViewHolder(NativeFluidAdViewHolder.createView(parent, visualizationMode), adHeight, visualizationMode, this);
            case LISTING_SUBHEADER:
                return new ListingSubHeaderViewHolder(ListingSubHeaderViewHolder.createView(parent, this), this);
            case CAROUSEL:
                return new HomeCarouselViewHolder(HomeCarouselViewHolder.inflateView(parent), this);
            // Types with no case, such as the generic AD, NATIVE_AD and FLUID_AD that
            // getItemViewType never returns, fall back to a loading holder.
            default:
                return new LoadingViewHolder(LoadingViewHolder.createLoadingView(parent), this);
        }
    }

    /**
     * May stay null, in which case onWidgetAction drops every action.
     */
    public void setWidgetActionListener(WidgetActionListener widgetActionListener) {
        this.widgetActionListener = widgetActionListener;
    }

    // View type of a position: ad widgets are mapped to the variant of the current visualization mode
    @Override
    public int getItemViewType(int position) {
        SearchExperienceWidget.Type type = widgets.get(position).getWidgetType();
        // The generic AD, NATIVE_AD and FLUID_AD types become mode-specific: an AD widget in LIST
        // mode yields AD_LIST, while MASONRY or any other mode, CAROUSEL included, takes the
        // masonry variant.
        if (SearchExperienceWidget.Type.AD.equals(type)) {
            switch (visualizationMode) {
                case LIST:
                    type = SearchExperienceWidget.Type.AD_LIST;
                    break;
                case GALLERY:
                    type = SearchExperienceWidget.Type.AD_GALLERY;
                    break;
                default:
                    type = SearchExperienceWidget.Type.AD_MASONRY;
                    break;
            }
        }
        else if (SearchExperienceWidget.Type.NATIVE_AD.equals(type)) {
            switch (visualizationMode) {
                case LIST:
                    type = SearchExperienceWidget.Type.NATIVE_AD_LIST;
                    break;
                case GALLERY:
                    type = SearchExperienceWidget.Type.NATIVE_AD_GALLERY;
                    break;
                default:
                    type = SearchExperienceWidget.Type.NATIVE_AD_MASONRY;
                    break;
            }
        }
        else if (SearchExperienceWidget.Type.FLUID_AD.equals(type)) {
            switch (visualizationMode) {
                case LIST:
                    type = SearchExperienceWidget.Type.FLUID_AD_LIST;
                    break;
                case GALLERY:
                    type = SearchExperienceWidget.Type.FLUID_AD_GALLERY;
                    break;
                default:
                    type = SearchExperienceWidget.Type.FLUID_AD_MASONRY;
                    break;
            }
        }

        // The ordinal is the view type, decoded back through widgetTypes when RecyclerView asks
        // for a new holder.
        return type.ordinal();
    }

    // Creates the view holder for a view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    // Binds the widget at a position to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Works because every holder this adapter hands out comes from createViewHolderForType and
        // is a WidgetViewHolder.
        bindViewHolder((WidgetViewHolder) holder, position);
    }

    public void bindViewHolder(final WidgetViewHolder holder, final int position) {
        // While adHeight is still 0, each ad bound adds a one-time layout listener that stores its
        // measured height minus topOffset; once a value is set, later ads skip the measurement.
        if (holder instanceof AdViewHolder && adHeight == 0){
            final WidgetViewHolder ad = holder;
            ad.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener inside its own callback makes it run once instead of
                    // on every later layout pass.
                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adHeight = ad.itemView.getMeasuredHeight() - topOffset;
                }
            });
        }
        if (holder instanceof HomeCarouselViewHolder){
            // Recorded by position before binding, so refreshCarousels can clear holders that are
            // already on screen.
            carouselHolders.put(position, (HomeCarouselViewHolder) holder);
        }
        holder.bind(widgets.get(position), position);
    }

    /**
     * Swaps in the caller's list and redraws every row, with no item-level diffing.
     */
    public void setWidgets(List<SearchExperienceWidget> widgets) {
        this.widgets = widgets;
        notifyDataSetChanged();
    }

    /**
     * The trailing loader is removed before start is read, so new rows begin where it was: with 10
     * widgets ending in a loader, it is removed at 9, start is 9, and 5 results are inserted at 9
     * to 13.
     */
    public void appendWidgets(List<SearchExperienceWidget> results) {
        removeLoadingWidget();
        int start = this.widgets.size();
        widgets.addAll(results);
        notifyItemRangeInserted(start, results.size());
    }

    /**
     * The raw widget type, without the visualization-mode mapping that getItemViewType applies.
     */
    public SearchExperienceWidget.Type getWidgetType2(int position) {
        return widgets.get(position).getWidgetType();
    }

    public SearchExperienceWidget getWidget(int position) {
        return widgets.get(position);
    }

    /**
     * When the first widget already has the same type, it is replaced in place, so prepending the
     * same widget type twice leaves a single entry at the top; an empty list just gets the widget
     * at 0.
     */
    public void prependWidget(SearchExperienceWidget widget) {
        if (widgets.size() > 0){
            SearchExperienceWidget currentWidget = widgets.get(0);
            if (widget.getWidgetType().equals(currentWidget.getWidgetType())){
                widgets.set(0, widget);
                notifyItemChanged(0);
            }
            else {
                widgets.add(0, widget);
                notifyItemInserted(0);
            }
        }
        else{
            widgets.add(widget);
            notifyItemInserted(0);
        }
    }

    /**
     * The trailing error is removed first, so position is taken from the shortened list, and a
     * loader is appended only if the last entry is not already one, which avoids two loaders in a
     * row.
     */
    public void showLoading() {
        removeError();
        int position = widgets.size()-1;
        if (position >= 0){
            SearchExperienceWidget lastWidget = widgets.get(position);
            if (!lastWidget.getWidgetType().equals(SearchExperienceWidget.Type.LOADING)){
                widgets.add(new LoadingWidget());
                notifyItemInserted(position+1);
            }
        }
        else{
            widgets.add(new LoadingWidget());
            notifyItemInserted(0);
        }
    }

    /**
     * Looks only at the last entry; a loader anywhere else stays in the list.
     */
    public void removeLoadingWidget(){
        int position = widgets.size()-1;
        if (position >= 0){
            SearchExperienceWidget lastWidget = widgets.get(position);
            if (lastWidget.getWidgetType().equals(SearchExperienceWidget.Type.LOADING)){
                widgets.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * The loader is removed before the error check because both checks look only at the last
     * entry, so any error under a trailing loader becomes last and is removed; the list then ends
     * with exactly this error.
     */
    public void showError(ErrorWidget errorWidget) {
        removeLoadingWidget();
        removeError();
        widgets.add(errorWidget);
        notifyItemInserted(widgets.size()-1);
    }

    private void removeError(){
        int position = widgets.size()-1;
        if (position >= 0){
            SearchExperienceWidget lastWidget = widgets.get(position);
            if (lastWidget.getWidgetType().equals(SearchExperienceWidget.Type.ERROR)){
                widgets.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    @Override
    public void onWidgetAction(Type type, String path) {
        if (widgetActionListener != null){
            if (VisualizationMode.CAROUSEL.equals(visualizationMode)){
                if (type.equals(Type.AD_DETAILS)){
                    widgetActionListener.onWidgetAction(Type.AD_DETAILS_CAROUSEL, path);
                }
                else if (type.equals(Type.FAVOURITE_AD)){
                    widgetActionListener.onWidgetAction(Type.FAVOURITE_AD_CAROUSEL, path);
                }
            }
            else{
                widgetActionListener.onWidgetAction(type, path);
            }
        }
    }

    /**
     * Posts no notify call, so existing rows keep their view type and layout until the adapter is
     * notified.
     */
    public void setVisualizationMode(VisualizationMode mode) {
        this.visualizationMode = mode;
    }

    public void setHeaderListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    @Override
    public void onTileClick(ListingSubHeaderTilesInformationEntity data, int position) {
        // headerListener is used without a null check, so it must be set before any sub-header
        // holder can report a click.
        headerListener.onSubHeaderTiles(data, position);
    }

    @Override
    public void onHeaderClick(View view) {
        headerListener.onSubHeaderView(view);
    }

    /**
     * Returns the index of the first CAROUSEL widget, or -1 when there is none or the list is
     * empty.
     */
    public int findCarouselPosition(){
        int position = -1;
        for (int index = 0; index < widgets.size(); index++){
            SearchExperienceWidget widget = widgets.get(index);
            if (widget.getWidgetType().equals(SearchExperienceWidget.Type.CAROUSEL)){
                position = index;
                break;
            }
        }
        return position;
    }

    /**
     * Empties the list in place, which also empties a list that was passed to setWidgets.
     */
    public void clear() {
        widgets.clear();
        notifyDataSetChanged();
    }

    /**
     * Calls clearCarousel on each holder recorded during binding.
     */
    public void refreshCarousels() {
        for (HomeCarouselViewHolder viewHolder : carouselHolders.values()){
            viewHolder.clearCarousel();
        }
    }
}
