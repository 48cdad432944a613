/*
 * Adds no fields of its own, so a reply parses only into what BaseApiResponse declares.
 */
package unnamed;

public class EmptyResponse extends BaseApiResponse {
}
