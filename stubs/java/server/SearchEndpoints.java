/*
 * Stand-in content server (see ContentServer): the hot search words of the search page, answered
 * from stubs/data/search.json; grade is each word's heat (a number, higher is hotter).
 */
package server;

class SearchEndpoints {

    static void register() {
        ContentServer.register("search/hotWords", p -> ContentServer.ok(ContentServer.data("search").get("hotWords")));
    }
}
