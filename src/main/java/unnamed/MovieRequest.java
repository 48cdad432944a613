/*
 * Body for getMovieData, holding only the movie id string.
 */
package unnamed;

public class MovieRequest {
    @avz
    @awb(a = "movie_id")
    public String movieId;
}
