package app.listeners

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu2.MenuAdapter
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.settings.SettingsActivity
import com.pellato.weeklymealplanner.views.ImagePreference
import contentsource.ContentSourceRepository
import events.EventMessage
import player.CustomPlayerUiBuilder
import playermenu.PlayerMenu
import widgets.ClickHandler

/**
 * `type` fixes what `target` must be: 0 View, 1 ImagePreference, 2 MainActivity, 3 ClickHandler,
 * anything else CustomPlayerUiBuilder. A mismatch throws ClassCastException.
 */
class PreferenceClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // A null target throws NullPointerException here.
                val view = target as View?
                view!!.visibility = View.GONE
            }
            1 -> {
                val pref = target as ImagePreference
                val settingsActivity = pref.context as SettingsActivity
                // A finishing activity gets no content-source request.
                if (settingsActivity.isFinishing) {
                    return
                }
                settingsActivity.mSelectedPreference = pref // Track the preference that was selected
                val event = ContentSourceRepository.ContentSource
                val message = EventMessage()
                message.contentSource = event
                settingsActivity.service.launch(message)
            }
            2 -> {
                MainActivity.onViewStubInflated(target as MainActivity, v)
            }
            3 -> {
                val handler = target as ClickHandler
                handler.handleClick()
            }
            else -> {
                val helper = target as CustomPlayerUiBuilder
                val menuItemLists = helper.menu
                val anchorView = helper.menuButton
                val context = menuItemLists.context

                // Inflate the layout for the popup menu
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = inflater.inflate(2131427390, null)

                val recyclerView: RecyclerView = popupView.findViewById(2131231674)
                recyclerView.layoutManager = LinearLayoutManager(context)
                val menuItems = menuItemLists.items

                // Create and set the adapter with the menu items
                val adapter = MenuAdapter(context, menuItems)
                recyclerView.adapter = adapter
                recyclerView.setHasFixedSize(true)

                // Create the PopupWindow
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                popupWindow.contentView = popupView // Set the content view to popup view
                // A focusable popup receives key events, so Back dismisses it.
                popupWindow.isFocusable = true
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

                // Both offsets are negative, moving the popup left and up by twelve times the
                // dimension; a 4 px dimension gives -48 px on each axis.
                val horizontalOffset = -context.resources.getDimensionPixelSize(2131099735) * 12
                val verticalOffset = -context.resources.getDimensionPixelSize(2131099735) * 12

                // Show the PopupWindow below the anchor view with optional offsets
                popupWindow.showAsDropDown(anchorView, horizontalOffset, verticalOffset)

                // An empty list still shows the popup; the only effect is this log entry.
                if (menuItems.isEmpty()) {
                    Log.e(PlayerMenu::class.java.name, "The menu is empty") // Log error if no menu items
                }
            }
        }
    }
}
