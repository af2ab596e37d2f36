/*
 * Runs a full-screen dialog that narrows booking results by service type, by that type's resource
 * characteristics and, optionally, by distance and maximum price sliders. onCreateView reads the
 * arguments, and loadData then shows the spinner, wires the sliders and section headers, and
 * fetches the filters for the center and activity through WrapperAPI. The response goes to
 * applyServiceTypes, which fills filterNames/filterIds and decides which sections show. Taps from
 * both adapters return through onFilterTapped, which sets serviceTypeId or toggles an entry in
 * characteristics and rebuilds the list. Whether a section is expanded is held only by the arrow
 * drawable it shows, and the chosen values leave only through the listener given to setListener.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityFiltresBinding
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.models.booking.ResourceCharacteristicTypes
import com.welritec.anybuddy.network.models.booking.ServiceTypesFilters
import com.welritec.anybuddy.network.services.BookingService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.welritec.anybuddy.tools.Utils
import javax.inject.Inject

/**
 * Acts as the tap listener for both adapters it creates, so adapter taps route back into
 * onFilterTapped with a section type.
 */
class FiltersActivity : DialogFragment(), FiltersRecyclerViewAdapter.DidTapFilterButtonListener,
        OptionsRecyclerViewAdapter.DidTapCharacteristicsButtonListener {
    private var binding: ActivityFiltresBinding? = null
    /**
     * Inside this class, activity means this booking model and not the hosting Android activity.
     */
    private var activity: com.welritec.anybuddy.network.models.Activity? = null
    /**
     * Distance in metres as a string, while the slider works in km: "15000" shows as 15 km.
     */
    private var distance: String? = null
    /**
     * Price in hundredths of the displayed euro value: 4500 shows as 45 €.
     */
    private var priceMax: Int? = null

    private var listener: DidTapOnDisplayResultTV? = null
    /**
     * Selected service type, set from the arguments or by a section-1 tap, and returned on apply.
     */
    private var serviceTypeId: String? = null
    private var centerId: String? = null

    @Inject lateinit var mBookingService: BookingService
    @Inject lateinit var logger: EventLogger

    /**
     * Ids of the selected characteristic options, toggled one at a time in onFilterTapped.
     */
    private var characteristics = arrayListOf<String>()
    /**
     * Parallel with filterIds: the same index describes the same service type.
     */
    private var filterNames = arrayListOf<String>()
    private var filterIds = arrayListOf<String>()

    /**
     * Placeholder adapters, replaced each time updateFilterList or updateResourceList runs.
     */
    private var filtersAdapter = FiltersRecyclerViewAdapter(arrayListOf(), arrayListOf(), context, "", this, false)
    private var resourcesAdapter = ResourcesRecyclerViewAdapter(arrayListOf(), context, this, null)
    private var resourceCharacteristicTypes = arrayListOf<ResourceCharacteristicTypes>()
    /**
     * Upper bound of the price slider, in the same hundredths as priceMax.
     */
    private var maxPriceValue: Int? = 100
    private var showSliders = true
    /**
     * Last fetched service types, searched by onServiceTypeSelected for the characteristic types
     * of the chosen id.
     */
    private var serviceTypesFilters: List<ServiceTypesFilters> = arrayListOf()

    /**
     * resetFilters is true only when the close button fires it.
     */
    interface DidTapOnDisplayResultTV {
        fun onFiltersApplied(
                serviceTypeId: String?,
                characteristics: ArrayList<String>, distance: String?,
                priceMax: Int?, resetFilters: Boolean
        )
    }

    // type 1 toggles the service type section, any other value the resource characteristics section
    private fun toggleSection(view: ImageView, type: Int) {
        // The arrow is flipped before rebuilding because the update methods read it to decide
        // whether to fill the list: down becomes up, so the list gets filled.
        if (isArrowUp(view)) {
            view.setImageResource(R.drawable.arrow_down)
        } else {
            view.setImageResource(R.drawable.arrow_up)
        }

        if (type == 1) {
            updateFilterList(filterNames, filterIds)
        } else {
            updateResourceList()
        }
    }

    private fun loadFilters() {
        // A request is made only when an activity model is present.
        if (activity != null) {
            WrapperAPI().performRequest(mBookingService.getFilters(centerId, activity?.id)) { result, error ->
                if (error != null) {
                    setLoadingState(false)
                    showErrorMessage(error)
                    logger.logAppError("FilterActivity->getFilters1", error)
                } else {
                    setLoadingState(false)
                    // A result that is not a list becomes null here and goes to the error branch.
                    val services = result as? List<ServiceTypesFilters>
                    if (services != null) {
                        // No service types at all: show the "no filter" text and hide both
                        // sections.
                        if (services.isEmpty()) {
                            binding?.noFilterTv?.visibility = View.VISIBLE
                            binding?.filtersActivityLl?.visibility = View.GONE
                            binding?.resourcesActivityLl?.visibility = View.GONE
                        } else {
                            applyServiceTypes(services)
                        }
                    } else {
                        showErrorMessage(getString(R.string.AnErrorOccured))
                        logger.logAppError("FilterActivity->getFilters2", "(result as? List<ServiceTypesFilters>) -> null")
                    }
                }
            }
        }
    }

    private fun updateFilterList(names: List<String>, ids: List<String>) {
        // Starts from an empty adapter and only gives it the names and ids when the section's
        // arrow is up, so a collapsed section shows an empty list.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        filtersAdapter = FiltersRecyclerViewAdapter(arrayListOf(), arrayListOf(), context, serviceTypeId, this, false)
        binding?.filtersActivityRv?.layoutManager = layoutManager

        if (isArrowUp(binding?.filtersActivityArrowIv ?: ImageView(context))) {
            // serviceTypeId is passed so the adapter can mark the current selection.
            filtersAdapter = FiltersRecyclerViewAdapter(names, ids, context, serviceTypeId, this, false)
        }
        binding?.filtersActivityRv?.adapter = filtersAdapter
    }

    private fun updateResourceList() {
        // Same pattern as updateFilterList: the characteristic types and current selections are
        // given only when the section is expanded.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        resourcesAdapter = ResourcesRecyclerViewAdapter(arrayListOf(), context, this, null)
        binding?.resourcesActivityRv?.layoutManager = layoutManager

        if (isArrowUp(binding?.resourcesActivityArrowIv ?: ImageView(context))) {
            resourcesAdapter = ResourcesRecyclerViewAdapter(resourceCharacteristicTypes, context, this, characteristics)
        }
        binding?.resourcesActivityRv?.adapter = resourcesAdapter
    }

    // A section counts as expanded when its arrow shows the arrow_up bitmap
    private fun isArrowUp(view: ImageView): Boolean {
        // The arrow_up drawable loaded here is a separate object from the view's, so pixels are
        // compared with Bitmap.sameAs; with no context the section counts as collapsed.
        context?.let {
            val drawable = view.drawable as BitmapDrawable
            val bitmap = drawable.bitmap
            val arrowUpDrawable = ContextCompat.getDrawable(it, R.drawable.arrow_up) as BitmapDrawable
            return  bitmap.sameAs(arrowUpDrawable.bitmap)
        } ?: run {
            return false
        }
    }

    private fun showErrorMessage(message: String?) {
        // Falls back to a generic error text when no message is given.
        Utils.showInfoMessage(context, message?: getString(R.string.error_occurred))
    }

    private fun onServiceTypeSelected(serviceTypeId: String) {
        // Collapses and empties the resources section before switching it to the new service type.
        binding?.resourcesActivityArrowIv?.setImageResource(R.drawable.arrow_down)

        updateResourceList()
        // If no entry matches, resourceCharacteristicTypes keeps its previous contents.
        for (typeService in serviceTypesFilters) {
            if (typeService?.id == serviceTypeId) {
                context?.let {
                    binding?.resourcesActivityTitleTv?.text = it.resources.getString(R.string.filters) + " " + typeService.name
                }
                resourceCharacteristicTypes = typeService.resourceCharacteristicTypes as ArrayList<ResourceCharacteristicTypes>
            }
        }

        // The resources header and list show only when the chosen type has characteristic types.
        if (resourceCharacteristicTypes.isNotEmpty()) {
            binding?.resourcesActivityLl?.visibility = View.VISIBLE
            binding?.resourcesActivityRv?.visibility = View.VISIBLE
        } else {
            binding?.resourcesActivityLl?.visibility = View.GONE
            binding?.resourcesActivityRv?.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        // Header taps toggle a section: 1 for service types, 2 for resource characteristics.
        binding?.filtersActivityLl?.setOnClickListener {
            toggleSection(binding?.filtersActivityArrowIv ?: ImageView(context), 1)
        }
        binding?.resourcesActivityLl?.setOnClickListener {
            toggleSection(binding?.resourcesActivityArrowIv ?: ImageView(context), 2)
        }
    }

    private fun applyServiceTypes(serviceTypes: List<ServiceTypesFilters>) {
        // Resets both sections to collapsed and empty before filling them from the new response.
        binding?.filtersActivityLl?.visibility = View.VISIBLE
        binding?.filtersActivityArrowIv?.setImageResource(R.drawable.arrow_down)

        // Removing a copy empties the list in place, so the list objects themselves are kept.
        filterNames.removeAll(filterNames.toList())
        filterIds.removeAll(filterIds.toList())
        updateFilterList(filterNames, filterIds)

        resourceCharacteristicTypes.removeAll(resourceCharacteristicTypes.toList())
        binding?.resourcesActivityLl?.visibility = View.GONE
        updateResourceList()
        context?.let {
            binding?.filtersActivityTitleTv?.text = it.resources.getString(R.string.filters) + " " + activity?.name
        }

        // Stored before any selection below, because onFilterTapped looks up characteristic types
        // here.
        serviceTypesFilters = serviceTypes

        if (serviceTypes.isNullOrEmpty()) {
            binding?.filtersActivityLl?.visibility = View.GONE
            binding?.filtersActivityRv?.visibility = View.GONE
        } else {
            for (typeService in serviceTypes) {
                typeService?.let {
                    filterNames.add(it.name)
                    filterIds.add(it.id)
                }
            }
            // With a single service type the type list is hidden, and that type is selected
            // automatically only when some characteristic type offers more than one option.
            // Options [indoor, outdoor] select it and expand the resources section, while
            // single-option characteristics show "no filter" instead.
            if (serviceTypes.size == 1) {
                if (serviceTypes[0]?.resourceCharacteristicTypes?.size ?: 0 > 0) {
                    val options = serviceTypes[0]?.resourceCharacteristicTypes ?: arrayListOf()
                    var hasOption = false
                    for (option in options) {
                        if (option.options.size > 1) {
                            hasOption = true
                        }
                    }
                    if (hasOption) {
                        // shouldUpdate true makes the filters adapter mark this type as selected.
                        onFilterTapped(1, serviceTypes[0]?.id ?: "", serviceTypes[0]?.name ?: "",  true)
                        toggleSection(binding?.resourcesActivityArrowIv ?: ImageView(context), 2)
                    } else {
                        binding?.midDelimitationV?.visibility = View.GONE
                        binding?.noFilterTv?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.midDelimitationV?.visibility = View.GONE
                    binding?.noFilterTv?.visibility = View.VISIBLE
                }
                binding?.filtersActivityLl?.visibility = View.GONE
                binding?.filtersActivityRv?.visibility = View.GONE
                // Empties the hidden type list so it holds no stale rows.
                updateFilterList(arrayListOf(), arrayListOf())
            } else {
                // With several types, the type list is expanded for the user to choose from.
                toggleSection(binding?.filtersActivityArrowIv ?: ImageView(context), 1)
            }
        }
    }

    private fun setupSliders() {
        // Slider values are set before the listeners are attached, so these assignments leave
        // distance and priceMax as they are.
        binding?.slidersLl?.visibility = if (showSliders) View.VISIBLE else View.GONE

        distance?.takeIf { it.isNotBlank() }?.let {
            // Metres to km by integer division: "20000" gives progress 20.
            binding?.distanceSlider?.progress = it.toInt() / 1000
            binding?.kmFromValueTv?.text = (it.toInt() / 1000).toString() + " km"
        }
        maxPriceValue?.let {
            // maxPriceValue 15000 gives a slider max of 150, and priceMax 4500 gives progress 45.
            binding?.priceSlider?.max = it / 100
            binding?.priceToValueTv?.text = (priceMax!! / 100).toString() + " €"
            binding?.priceSlider?.progress = (priceMax?: it) / 100
        }

        binding?.closeIv?.setOnClickListener {
            // Closing reports 100 km ("100000" metres), no price cap and resetFilters true.
            listener?.onFiltersApplied(serviceTypeId, characteristics, "100000", null, true)
            dismiss()
        }
        binding?.distanceSlider?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding?.kmFromValueTv?.text = "$progress km"
                // Progress 12 stores "12000" metres.
                distance = (progress * 1000).toString()
            }

        })

        binding?.priceSlider?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding?.priceToValueTv?.text = "$progress €"
                // Progress 45 stores 4500.
                priceMax = progress * 100
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        binding?.displayResultsTv?.setOnClickListener {
            dismiss()
            listener?.onFiltersApplied(serviceTypeId, characteristics, distance, priceMax, false)
        }

        binding?.clearTv?.setOnClickListener {
            // Clearing resets the local state, reports the defaults right away with resetFilters
            // false, then reloads so the sliders and lists are rebuilt from the reset values (100
            // km, price at its maximum).
            characteristics = arrayListOf()
            serviceTypeId = null
            distance = "100000"
            priceMax = maxPriceValue
            listener?.onFiltersApplied(null, characteristics, "100000", null, false)
            loadData()
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        // While loading, the scroll view is hidden and both action buttons are disabled so nothing
        // can be applied half-loaded.
        if (isLoading) {
            binding?.filtersProgressBar?.visibility = View.VISIBLE
            binding?.mainSv?.visibility = View.GONE
        } else {
            binding?.filtersProgressBar?.visibility = View.GONE
            binding?.mainSv?.visibility = View.VISIBLE
        }
        binding?.clearTv?.isEnabled = !isLoading
        binding?.displayResultsTv?.isEnabled = !isLoading
    }

    private fun loadData() {
        // The spinner is shown first, the sliders are set from the current fields, and then the
        // listeners are attached before the request. This runs both at creation and after a clear.
        setLoadingState(true)
        setupSliders()
        setupClickListeners()
        loadFilters()
    }

    fun newInstance(
            initActivity: com.welritec.anybuddy.network.models.Activity, initDistance: String, priceMax: Int, maxPriceValue: Int,
            initCharacteristics: ArrayList<String>, initServiceTypeId: String, showSliders: Boolean, centerId: String?
    ): FiltersActivity {
        // Every key written here is read back in onCreateView.
        val fragment = FiltersActivity()
        val args = Bundle()
        args.putParcelable("activity", initActivity)
        args.putString("distance", initDistance)
        args.putInt("priceMax", priceMax)
        args.putInt("maxPriceValue", maxPriceValue)
        args.putStringArrayList("characteristics", initCharacteristics)
        args.putString("serviceTypeId", initServiceTypeId)
        args.putBoolean("showSliders", showSliders)
        args.putString("centerId", centerId)
        fragment.arguments = args
        return fragment
    }

    fun setListener(listener: DidTapOnDisplayResultTV) {
        this.listener = listener
    }

    override fun onFilterTapped(sectionType: Int, filterId: String?, filterName: String?, shouldUpdate: Boolean) {
        // Section 1 is a service type choice; any other section toggles a characteristic id.
        if (sectionType == 1) {
            this.serviceTypeId = filterId
            onServiceTypeSelected(filterId ?: "")

            if (shouldUpdate) {
                filtersAdapter.setSelectedFilter(filterName, serviceTypeId)
            }
        } else {
            var found = false
            // ["a","b"] tapped "b" gives ["a"], and tapped "c" gives ["a","c"]; a null id is added
            // as "".
            for (charac in characteristics) {
                if (charac == filterId) {
                    found = true
                }
            }

            if (found) {
                characteristics.remove(filterId)
            } else {
                characteristics.add(filterId ?: "")
            }

            // Rebuilds the list so its check states match characteristics.
            updateResourceList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView calls loadData, which uses
        // mBookingService and logger.
        MyApp.getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated before loadData because every view update goes through it.
        binding = ActivityFiltresBinding.inflate(inflater, container, false)
        if (arguments != null) {
            activity = arguments?.getParcelable("activity")
            distance = arguments?.getString("distance")
            // Bundle.getInt gives 0 for a missing key.
            priceMax = arguments?.getInt("priceMax")
            maxPriceValue = arguments?.getInt("maxPriceValue")
            characteristics = arguments?.getStringArrayList("characteristics")?: arrayListOf()
            serviceTypeId = arguments?.getString("serviceTypeId")
            showSliders = arguments?.getBoolean("showSliders")?: true
            centerId = arguments?.getString("centerId")
        }
        loadData()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, once the dialog window exists, to stretch it to full width and
        // height.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }
}
