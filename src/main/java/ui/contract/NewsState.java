/*
 * Screen state exposing the list of News items it holds.
 */
package ui.contract;

import com.quanedor.domain.data.entity.main.news.News;

import java.util.List;

import ui.base.ScreenState;

public interface NewsState extends ScreenState {
    List<News> getNews();
}
