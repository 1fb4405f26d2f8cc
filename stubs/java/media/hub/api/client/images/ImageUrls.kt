// Stand-in for the media hub image client: cover addresses on the API server (the `presskit.api` setting).
package media.hub.api.client.images

class ImageUrls {
    companion object {
        fun build(size: String, key: String): String = System.getProperty("presskit.api", "https://api.example") + "/v1/cover/$key/$size"
    }
}
