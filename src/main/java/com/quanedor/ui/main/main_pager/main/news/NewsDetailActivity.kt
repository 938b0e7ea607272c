/*
 * Shows one News item handed over in the launching intent: its image loaded with a card style, its
 * date as dd.MM.yyyy, its title, and its HTML content with the item's own CSS in a WebView.
 * LaunchPresenter serves as the presenter; it is made lazily and returned from createPresenter.
 */
package com.quanedor.ui.main.main_pager.main.news

import android.view.LayoutInflater
import app.ui.base.BaseMvpActivity
import app.launch.LaunchPresenter
import app.launch.LaunchView
import app.util.formatDate
import app.util.ViewUtils.applyCardStyle
import app.util.ViewUtils.load
import com.quanedor.databinding.ActivityNewsDetailsBinding
import com.quanedor.domain.data.entity.main.news.News

class NewsDetailActivity : BaseMvpActivity<LaunchPresenter, LaunchView, ActivityNewsDetailsBinding>(), LaunchView {

    private val presenter: LaunchPresenter by lazy { LaunchPresenter() }

    override fun createBinding(inflater: LayoutInflater): ActivityNewsDetailsBinding {
        return ActivityNewsDetailsBinding.inflate(inflater)
    }

    override fun initialize() {
        // The launching intent must carry a News under "news_detail"; the cast to a non-null News
        // throws if the extra is missing.
        val news = intent.getSerializableExtra("news_detail") as News
        binding?.run {
            newsDetailTitleIv.apply {
                load(news.imageUrl)
                applyCardStyle()
            }
            // A null publishedAt gives null text here, so the date view shows nothing.
            newsDetailDateTv.text = news.publishedAt?.formatDate(pattern = "dd.MM.yyyy")
            newsDetailTitleTv.text = news.title
            newsDetailContentWv.settings.javaScriptEnabled = true
            // The item's CSS goes in a style element placed before the body HTML.
            newsDetailContentWv.loadDataWithBaseURL(null, "<style>${news.contentCss}</style>${news.content}", "text/html", "UTF-8", null)
        }
    }

    override fun prepare(): Unit? = binding?.run {
        newsDetailBackIb.setOnClickListener {
            onBackPressed()
        }
    }

    override fun createPresenter(): LaunchPresenter =
        presenter
}
