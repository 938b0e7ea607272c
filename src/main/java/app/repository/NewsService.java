package app.repository;

import com.quanedor.domain.data.entity.main.NewsReqBody;
import com.quanedor.domain.data.entity.main.news.News;

import java.util.List;

import io.reactivex.Single;

/**
 * One page of news for a request body (offset, search text).
 */
public interface NewsService {
    /**
     * One page arrives as a single list, or the Single fails with one error.
     */
    Single<List<News>> fetchNews(NewsReqBody body);
}
