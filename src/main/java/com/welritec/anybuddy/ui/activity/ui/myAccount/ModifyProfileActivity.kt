package com.welritec.anybuddy.ui.activity.ui.myAccount

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welritec.anybuddy.MyApp
import com.welritec.anybuddy.R
import com.welritec.anybuddy.databinding.ActivityModifyProfileBinding
import com.welritec.anybuddy.manager.UserManager
import com.welritec.anybuddy.models.ActivityLevel
import com.welritec.anybuddy.models.User
import com.welritec.anybuddy.network.models.Activity
import com.welritec.anybuddy.network.services.UsersService
import com.welritec.anybuddy.network.services.WrapperAPI
import com.welritec.anybuddy.services.EventLogger
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.dialogplus.DialogPlus

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ModifyProfileActivity : AppCompatActivity(), SelectActivityListener {
    @Inject
    lateinit var mUsersService: UsersService
    @Inject
    lateinit var userManager: UserManager
    @Inject
    lateinit var logger: EventLogger

    private lateinit var binding: ActivityModifyProfileBinding
    private var user: User? = null
    private var dialog: DialogPlus? = null
    private var layouts: Array<LinearLayout>? = null
    private var relativeLayouts: Array<RelativeLayout>? = null
    private var views: Array<View>? = null
    private var textViews: Array<TextView>? = null
    private var activities: List<Activity> = ArrayList()
    private var activityIds: List<String>? = ArrayList()
    private val selectedActivities: MutableList<Activity> = mutableListOf()
    private var activityId: String = ""
    /**
     * A placeholder with an empty list and no context, so adapter calls are harmless until
     * setupActivitiesList replaces it.
     */
    private var adapter: ActivityRecyclerViewAdapter? = ActivityRecyclerViewAdapter(ArrayList(), null, activityId, this)
    private var genders: List<String> = ArrayList()

    /**
     * The same code is used for the permission request and for both image pickers.
     */
    private val requestCode = 14

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApp.getAppComponent().inject(this)

        binding = ActivityModifyProfileBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val gson = Gson()
        val json = FirebaseRemoteConfig.getInstance().getString("activities")
        this.activityIds = gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
        activities = intent.getParcelableArrayListExtra("activities") ?: arrayListOf()
        user = intent.getParcelableExtra("user")

        genders = listOf(
            getString(R.string.Man),
            getString(R.string.Woman),
            getString(R.string.IPreferNotToSay))

        setupGenderDialog()

        // These four arrays are parallel and run from beginner to competition. An index taken from
        // layouts is used directly on relativeLayouts, views and textViews, so their order must
        // stay aligned.
        layouts = arrayOf(
            binding.levelLayout1,
            binding.levelLayout2,
            binding.levelLayout3,
            binding.levelLayout4
        )
        relativeLayouts = arrayOf(
            binding.mainLevelLayout1,
            binding.mainLevelLayout2,
            binding.mainLevelLayout3,
            binding.mainLevelLayout4)
        views = arrayOf(
            binding.levelView1,
            binding.levelView2,
            binding.levelView3,
            binding.levelView4)
        textViews = arrayOf(
            binding.beginnerLevelText,
            binding.intermediateLevelText,
            binding.advancedLevelText,
            binding.competitionLevelText)

        layouts?.let {
            for (item in it) {
                item.setOnClickListener { v -> onLevelLayoutClicked(item, v) }
            }
        }

        // Runs last because setupViews uses the level arrays filled above, through
        // setSectionsVisible and selectLevel.
        setupViews()
    }

    /**
     * Request all the required permissions for the profile picture selection
     * @return true if we can choose a picture, false if not
     */
    private fun checkPermissions(): Boolean {
        if(!hasPermissions()) {
            // Once the user has denied either permission, the screen points to the app settings
            // page instead of asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)
            ) {
                showPermissionDeniedDialog()
            } else {
                ActivityCompat.requestPermissions(this,
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA),
                    requestCode)
            }
            // Returns false even while the request is pending. In that case the chooser is opened
            // later from onRequestPermissionsResult, not by the caller.
            return false
        }
        return true
    }

    /**
     * Check if all the needed fields are filled, and display the proper error message if not
     * @return true if all the fields are good enough to validate the form
     */
    private fun validateRequiredFields(): Boolean {
        var isCorrect = true
        val fields = arrayOf(
            binding.givenNameInput,
            binding.familyNameInput)
        val errors = arrayOf(
            binding.givenNameError,
            binding.familyNameError,
            binding.phoneNumberError)

        // Loops over fields only. Each error view is paired with the field at the same index.
        for(i in fields.indices) {
            if (fields[i].text.isEmpty()) {
                showError(getString(R.string.FillAllFields))
                isCorrect = false
            }
            errors[i].visibility = if(fields[i].text.isEmpty()) View.VISIBLE else View.GONE
            // The scroll moves to each checked field in turn, so it finishes at the last one.
            binding.mainScroll.scrollTo(0, fields[i].bottom)
        }

        return isCorrect
    }

    /**
     * Setup the gender picker dialog
     */
    private fun setupGenderDialog() {
        dialog = DialogPlus.newDialog(this)
            .setAdapter(GenderAdapter(genders, this))
            .setOnItemClickListener { dialog, item, view, position -> onGenderSelected(dialog, item, view, position) }
            .setMargin(0, 0, 0, 0)
            .setCancelable(true)
            .create()
    }

    /**
     * Set the gender text and dismiss the dialog when a gender is selected
     */
    private fun onGenderSelected(dialog: DialogPlus, item: Any, view: View, position: Int) {
        this.dialog?.dismiss()
        // The position indexes genders, the same list handed to GenderAdapter, so both must keep
        // the same order.
        binding.genderTypeText.text = genders[position]
    }

    /**
     * Convert the displayed text on the field into a gender code to send to the API
     * @param currentGender: the displayed gender
     * @return the gender code for the API, either male, female or unknown
     */
    private fun toGenderCode(currentGender: String): String {
        // Compares against the same localized labels shown by the dialog and by getGenderLabel, so
        // the round trip holds in any locale. Any other text maps to "unknown".
        return when (currentGender) {
            getString(R.string.Man) -> "male"
            getString(R.string.Woman) -> "female"
            else -> "unknown"
        }
    }

    /**
     * Convert the gender code received from the api, to a user friendly text
     * @param currentGender: the gender code
     * @return either Man, Woman or I prefer not to say
     */
    private fun getGenderLabel(currentGender: String): String {
        return when(currentGender) {
            "male" -> getString(R.string.Man)
            "female" -> getString(R.string.Woman)
            else -> getString(R.string.IPreferNotToSay)
        }
    }

    /**
     * Show or hide the level chooser, based on if an activity is selected or not
     * @param hidden: true if all views should be hidden
     */
    private fun setSectionsVisible(hidden: Boolean) {
        binding.chooseLevelTitle.visibility = if(hidden) View.GONE else View.VISIBLE
        binding.levelList.visibility = if(hidden) View.GONE else View.VISIBLE
        binding.levelMessageLayout.visibility = if(hidden) View.GONE else View.VISIBLE
        layouts?.forEach { it.visibility = if(hidden) View.GONE else View.VISIBLE }
    }

    /**
     * Create the activities list adapter
     */
    private fun setupActivitiesList() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.levelList.layoutManager = layoutManager

        // The remote config list sets which activities are shown and in what order. Ids with no
        // match in the intent's activities are skipped, and a null parse lists nothing.
        activityIds?.forEach { id ->
            val activity = activities.firstOrNull { it.id == id }
            if(activity != null) {
                selectedActivities.add(activity)
            }
        }

        // This replaces the placeholder adapter created at field initialisation.
        adapter = ActivityRecyclerViewAdapter(selectedActivities, this, activityId, this)
        binding.levelList.adapter = adapter
    }

    /**
     * Check if separated permissions are granted or not
     * @return true if both storage and camera permission are granted
     * False if either or both aren't granted
     */
    private fun hasPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The link level layouts click event, select the proper associated view & text
     * @param layout: the layout where the click happened
     * @param v: the clicked view
     */
    private fun onLevelLayoutClicked(layout: LinearLayout, v: View) {
        // A layout not found in the array gives -1, which only clears the highlights.
        selectLevel(layouts?.indexOf(layout) ?: -1)
    }

    /**
     * Display an error on screen and log it
     * @param message: the error message
     */
    private fun showError(message: String?) {
        Toast.makeText(this, "Error: $message", Toast.LENGTH_SHORT).show()
        logger.logInAppError(message ?: "")
    }

    /**
     * Display the gallery or the camera depending on the parameter and wait for the user
     * to pick a new image
     * @param camera: true to launch the camera, false for the gallery
     */
    private fun launchImagePicker(camera: Boolean) {
        val intent = if (camera) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        else Intent(Intent.ACTION_PICK)
        if (!camera) {
            intent.type = "image/*"
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Reset all the levels backgrounds to the default circle
     */
    private fun resetLevelBackgrounds() {
        // Every level returns to the default style before selectLevel highlights a single one.
        relativeLayouts?.forEach { relativeLayout ->
            relativeLayout.background = ContextCompat.getDrawable(this, R.drawable.circle_black)
        }

        views?.forEach { view ->
            view.background = ContextCompat.getDrawable(this, R.color.white)
        }
    }

    /**
     * Broadcast a new user object to all interested observers, and quit the profile screen
     * @param user: the certified user object
     */
    private fun broadcastUserUpdate(user: User) {
        // Receivers must listen for the "updateUser" action and read the user from the "newUser"
        // extra.
        val intent = Intent("updateUser")
        intent.putExtra("newUser", user)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        onBackPressed()
    }

    /**
     * Convert the bitmap into a byte array and upload it
     * Call the update API and check for errors
     * If success, update the user image view
     * If failure, display an error message
     */
    private fun sendUserPicture(bitmap: Bitmap) {
        val bas = ByteArrayOutputStream()
        // JPEG at quality 50 keeps the upload small. The bytes are sent with a text/plain media
        // type.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bas)
        val byteArray = bas.toByteArray()

        setLoadingState(true)
        WrapperAPI().performRequest(mUsersService.sendProfilePicture(byteArray.toRequestBody("text/plain".toMediaTypeOrNull()))) { result, error ->
            if(error != null) {
                setLoadingState(false)
                showError(error)
                logger.logAppError("ModifyProfileActivity->sendUserPicture", error)
            }
            else {
                val newUser = result as? User
                if (newUser != null) {
                    user = newUser
                    // The callback can arrive after the screen is closing, and Glide refuses to
                    // load into a destroyed activity.
                    if (!isFinishing)
                        Glide.with(this)
                            .load(user?.pictureUrl)
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(binding.userImage)
                    // The loading state is cleared on every branch so the form becomes visible
                    // again.
                    setLoadingState(false)
                } else {
                    setLoadingState(false)
                    showError(getString(R.string.AnErrorOccured))
                    logger.logAppError("ModifyProfileActivity->sendUserPicture", "(result as? User) -> null")
                }

            }
        }
    }

    /**
     * Build a new user object from the form fields
     * @return a user object matching all the informations from the form
     */
    private fun buildUserFromForm(): User {
        val updatedUser = User()
        updatedUser.firstName = binding.givenNameInput.text.toString()
        updatedUser.lastName = binding.familyNameInput.text.toString()
        updatedUser.description = binding.descriptionInput.text.toString()
        updatedUser.gender = toGenderCode(binding.genderTypeText.text.toString())
        updatedUser.location = binding.locationInput.text.toString()
        // Levels come from the screen's user object, which selectLevel edits in place, so level
        // picks are carried into the saved user. Fields not read from the form stay at User()
        // defaults.
        updatedUser.levels = user?.levels
        return updatedUser
    }

    /**
     * Set the visual selected items for the level picker and update the current user object
     * @param index: the index of the selected level
     */
    private fun selectLevel(index: Int) {
        resetLevelBackgrounds()

        // -1 means no level is chosen for this activity. Only the reset above applies, leaving
        // every circle unhighlighted.
        if (index > -1) {
            // Looks up the entry for the current activityId, so onActivitySelected must set
            // activityId before calling this.
            val levelIndex = user?.levels?.indexOfFirst { it.activityId == activityId } ?: -1

            relativeLayouts?.get(index)?.background = ContextCompat.getDrawable(this, R.drawable.circle_yellow)
            views?.get(index)?.background = ContextCompat.getDrawable(this, R.drawable.plain_circle_yellow)

            if(levelIndex > -1) {
                // Each level text view's tag holds the level code stored on ActivityLevel. The
                // cast throws if a tag is missing or is not a String.
                user?.levels?.get(levelIndex)?.level = textViews?.get(index)?.tag as String
            }
            else {
                if (user?.levels == null) {
                    user?.levels = mutableListOf(ActivityLevel(activityId, textViews?.get(index)?.tag as String))
                } else {
                    // A new list is built with the entry appended and assigned back, rather than
                    // adding to the stored list in place.
                    val mutable: MutableList<ActivityLevel> = (user?.levels?.let { ArrayList<ActivityLevel>(it) } ?: ArrayList()).apply {
                        val data = ActivityLevel(activityId, textViews?.get(index)?.tag as String)
                        add(data)
                    }
                    user?.levels = mutable
                }
            }
        }
    }

    /**
     * Initialise all the view contents and listeners
     */
    private fun setupViews() {
        // Must run before the visibility check and the first-activity selection below, which read
        // selectedActivities.
        setupActivitiesList()

        binding.backImage.setOnClickListener { onBackClicked(it) }
        if (!isFinishing)
            Glide.with(this)
                .load(user?.pictureUrl)
                .placeholder(R.drawable.ic_user_placeholder)
                .into(binding.userImage)
        binding.userImage.setOnClickListener { onPhotoClicked(it) }
        binding.givenNameText.text = getString(R.string.first_name) + "*"
        binding.givenNameInput.setText(user?.firstName)
        binding.familyNameText.text = getString(R.string.last_name) + "*"
        binding.familyNameInput.setText(user?.lastName)
        binding.descriptionInput.setText(user?.description)
        binding.genderLayout.setOnClickListener { onGenderClicked(it) }
        binding.genderTypeText.setText(getGenderLabel(user?.gender ?: ""))

        setSectionsVisible(selectedActivities.size == 0)

        // The first listed activity is preselected so the level picker always shows a context when
        // any activity exists.
        if (selectedActivities.size > 0) {
            adapter?.setSelectedId(selectedActivities[0].id)
            onActivitySelected(selectedActivities[0].id)
        }

        binding.locationInput.setText(user?.location)

        binding.validateInfoText.setOnClickListener { onSaveClicked(it) }

        // The form stays hidden until here, unless the layout starts it visible.
        setLoadingState(false)
    }

    /**
     * Quit the current activity
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * If permissions are ok, start choosing a new profile picture
     */
    private fun onPhotoClicked(view: View) {
        if(checkPermissions())
          showImageChooser()
    }

    /**
     * Show the gender picker dialog
     */
    private fun onGenderClicked(view: View) {
        dialog?.show()
    }

    /**
     * If all necessary fields are completed, broadcast the user object to observers
     */
    private fun onSaveClicked(view: View) {
        if(validateRequiredFields()) {
            val updatedUser = buildUserFromForm()

            if (user != null) {
                // No profile API call is made here. The form result only reaches observers of the
                // "updateUser" broadcast.
                broadcastUserUpdate(updatedUser)
                // Runs after broadcastUserUpdate has called onBackPressed. It logs values from the
                // user passed in, not from the form.
                logger.logEditProfile(
                    user?.description,
                    !user?.pictureUrl.isNullOrEmpty()
                )
            }
            else {
                showError("null user object")
            }
        }
    }

    /**
     * Set a progress bar while loading and hide the regular views
     * @param shown: if true, show the progress bar
     */
    private fun setLoadingState(shown: Boolean) {
        binding.mainScroll.visibility = if(shown) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if(shown) View.VISIBLE else View.GONE
    }

    /**
     * Display a custom dialog if the user denied the required permissions
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.Warning))
            .setMessage(getString(R.string.PermissionIsDenied))
            .setPositiveButton(getString(R.string.AppSettings)) { dialog, which -> openAppSettings(dialog, which) }
            .setNegativeButton(getString(R.string.cancel), null).show()
    }

    /**
     * Go to the app details settings page
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Display options for the image chooser to prompt the user for his photo origin
     */
    private fun showImageChooser() {
        AlertDialog.Builder(this, R.style.ChooseImageDialogTheme)
            .setTitle(getString(R.string.ChooseYourImage))
            .setPositiveButton(getString(R.string.Camera)) { dialog, which -> onCameraChosen(dialog, which) }
            .setNeutralButton(getString(R.string.Gallery)) { dialog, which -> onGalleryChosen(dialog, which) }
            .setNegativeButton(getString(R.string.cancel), null).show()
    }

    /**
     * If the camera option is chosen, launch the camera picker
     */
    private fun onCameraChosen(dialog: DialogInterface, which: Int) {
        launchImagePicker(true)
    }

    /**
     * If the gallery option is chosen, launch the gallery picker
     */
    private fun onGalleryChosen(dialog: DialogInterface, which: Int) {
        launchImagePicker(false)
    }

    /**
     * When a new item from activities is selected, update the levels layout
     * @param selectedId: the id of the selected activity
     */
    override fun onActivitySelected(selectedId: String) {
        // Must be assigned first, since the level lookup below and selectLevel both read
        // activityId.
        activityId = selectedId
        val selectedLevel = user?.levels?.firstOrNull { it.activityId == activityId }?.level
        val levelIndexSelected = textViews?.indexOfFirst { (it.tag as String) == selectedLevel } ?: -1
        selectLevel(levelIndexSelected)
        adapter?.setSelectedId(selectedId)
        adapter?.refresh()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers do nothing. The field requestCode is
        // named with "this." because the parameter of the same name shadows it.
        if (resultCode == RESULT_OK) when (requestCode) {
            // The camera intent without an output URI returns a small bitmap under the "data"
            // extra, while the gallery returns a content URI in data.data, so the extra decides
            // which path is taken.
            this.requestCode -> if (data?.extras?.get("data") != null) {
                val bitmap = data.extras?.get("data") as Bitmap
                sendUserPicture(bitmap)
            } else {
                try {
                    val imageStream = data?.data?.let { contentResolver.openInputStream(it) }
                    if (imageStream != null) {
                        val selectedImage = imageStream.use { BitmapFactory.decodeStream(it) }
                        sendUserPicture(selectedImage)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result must be granted, both storage and camera as requested in
        // checkPermissions. The request code is not compared, so any fully granted request opens
        // the chooser.
        if ((grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })) {
            showImageChooser()
        }
    }
}
