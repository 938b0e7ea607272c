/*
 * Shows the details of one event, which is passed to the screen inside the launching intent under
 * the key "event_detail". onCreate colours the status bar from the event type, asks the presenter
 * to load the event's status, and attaches a scroll listener to the bound layout. The EventView
 * overrides fill that layout: showEvent sets the texts, colour, image and button actions, while
 * showOpen, showStatusMessage and showClosed reveal the apply button or the status label.
 */
package com.quanedor.ui.main.main_pager.main.events

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater

import androidx.core.text.parseAsHtml

import app.binding.ActivityEventDetailBinding
import app.events.EventContract
import app.events.EventPresenter
import app.events.EventView
import app.mvp.base.Presenter
import util.formatDate
import util.getYear
import util.loadImageDefault
import util.setFormattedText
import util.setTextRes
import util.visible

import com.quanedor.R
import com.quanedor.domain.data.entity.main.events.Event

import app.ui.base.BaseMvpActivity
import app.ui.event.EventScrollListener as ScrollChangeListener

class EventDetailActivity : BaseMvpActivity<EventPresenter, EventView, ActivityEventDetailBinding>(), EventView {

    /**
     * Created lazily and returned by createPresenter, so every call gets this same instance.
     */
    private val presenter by lazy {
        EventPresenter()
    }

    companion object {
        const val defaultFlag = 0
    }

    override fun createBinding(inflater: LayoutInflater): ActivityEventDetailBinding {
        return ActivityEventDetailBinding.inflate(inflater)
    }

    override fun createPresenter(): EventPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or is not an Event, this cast throws and onCreate fails.
        val event = intent.getSerializableExtra("event_detail") as Event

        // An unparsable colour string throws here; the error is ignored, so the status bar keeps
        // its default colour.
        try { window.statusBarColor = Color.parseColor(event.type.color) }
        catch (e: Exception) {}

        (getPresenter() as EventContract).loadEventStatus(event)
        // With no binding, no scroll listener is attached.
        binding?.let {
            it.eventDetailScrollView.setOnScrollChangeListener(
                ScrollChangeListener(it, this, event)
            )
        }
    }

    /**
     * Returns null when binding is null, otherwise Unit.
     */
    override fun showEvent(event: Event): Unit? {
        return binding?.let {
            with(it) {
                // The start date, end date and end year fill the three placeholders of the date
                // format string.
                eventDetailDateTv.setFormattedText(
                    R.string.item_event_date,
                    *arrayOf(
                        event.beginsAt?.formatDate("dd MMMM"),
                        event.endsAt?.formatDate("dd MMMM"),
                        event.endsAt?.getYear()
                    )
                )
                eventDetailNameTv.text = event.name
                // Only the first place's city is shown; an empty place list gives an empty label.
                eventDetailCityTv.text =
                    if(event.places.isNotEmpty())
                        event.places[0].city.name
                    else ""

                // A bad type colour leaves the card's tint unchanged.
                try {
                    eventDetailCv.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(event.type.color))
                }
                catch (e: Exception) {}

                // The URL is trimmed because surrounding spaces would break image loading.
                eventDetailImageIv.loadImageDefault(event.backgroundUrl?.trim())

                // A null description sets the text to null.
                eventDetailDescriptionTv.text =
                    event.fullDescription?.let { fullDescription ->
                        fullDescription.parseAsHtml()
                    }
                // This makes the links from the parsed HTML clickable.
                eventDetailDescriptionTv.movementMethod = LinkMovementMethod.getInstance()
                eventDetailTypeTv.text = event.type.name

                eventDetailApplyBtn.setOnClickListener {
                    // Any failure, such as no app able to open the link, shows the same message.
                    try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url))) }
                    catch (e: Exception){
                        showMessage("url is empty")
                    }
                }

                eventDetailBackIb.setOnClickListener{
                    onBackPressed()
                }

            }
        }
    }

    override fun showOpen() {
        // This only makes the button visible; its click action is set in showEvent.
        binding?.eventDetailApplyBtn?.visible()
    }

    override fun showStatusMessage(date: String) {
        binding?.let{
            it.eventDetailStatusTv.visible()
            // The date fills the single placeholder of the status string.
            it.eventDetailStatusTv.setFormattedText(
                R.string.event_detail_status_tv,
                date
            )
        }
    }

    override fun showClosed() {
        binding?.let{
            it.eventDetailStatusTv.visible()
            // This shows the fixed inactive text in place of a date.
            it.eventDetailStatusTv.setTextRes(R.string.event_detail_status_inactive)
        }
    }
}
