/*
 * Robolectric tests that run CreateTaskFactory against a local MockWebServer: createService turns
 * annotated interfaces into tasks, and createTask delivers each outcome to the @MvpNetResult
 * methods of a Recorder. Each test points baseUrl at a fresh server, queues canned responses and
 * runs tasks. It then checks both the requests the server received and the values recorded. The
 * server answers in queue order, so each enqueue must match one request, and the cache checks
 * depend on bodies stored by earlier calls in the same test.
 */
package com.pribevan.xsb_core_net

import android.os.Looper.getMainLooper
import com.core.network.BaseTask
import com.pribevan.commone.api.Api
import com.pribevan.mvp.bean.CascadeTenantResponse
import com.pribevan.mvp.bean.TenantListResponse
import com.pribevan.mvp.bean.TenantListResponseData
import com.pribevan.xsb_core_net.annotation.GET
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.annotation.POST
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_local.request.GetNewsLocalTabRequest
import com.pribevan.xsb_news.request.NewsListRequest
import com.pribevan.xsb_news.response.NewsListResponse
import com.pribevan.xsb_news.response.NewsQuKanProgramResponse
import com.pribevan.xsb_news_common.bean.NewsBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateTaskFactoryTest {

    /** Sends a real bean as request parameters (the Api beans have no fields). */
    interface BeanApi {
        /**
         * The %s placeholder takes the leading String argument, so query("x", bean) asks for
         * /tenants/x while the bean's fields become query parameters.
         */
        @GET("tenants/%s")
        fun query(id: String, bean: TenantListResponseData): BaseTask<TenantListResponse>

        @POST("tenants")
        fun form(bean: TenantListResponseData): BaseTask<TenantListResponse>
    }

    /** Records successes as the value and failures as (message, code). */
    class Recorder : NetGoCallBack() {
        /**
         * Keeps every delivery in arrival order, so results.size tells run how many callbacks have
         * come in.
         */
        val results = mutableListOf<Any?>()

        @MvpNetResult
        fun onNetSuccess(response: Any?) {
            results.add(response)
        }

        /**
         * Failure handler: a body with code 7 and message "closed" is recorded as the pair
         * ("closed", 7).
         */
        @MvpNetResult(isSuccess = false)
        fun onFail(msg: String?, code: Int) {
            results.add(msg to code)
        }
    }

    private val server = MockWebServer()
    /**
     * A getter, so each use builds the proxy after setUp has set baseUrl rather than when the test
     * object is created.
     */
    private val api get() = CreateTaskFactory.createService(Api::class.java)
    private val tenantApi get() = CreateTaskFactory.createService(com.pribevan.mvp.Api::class.java)
    private val okBody = """{"code":0,"data":{}}"""

    @Before
    fun setUp() {
        server.start()
        // Each test starts its own server on a new port, so baseUrl must be reset here before any
        // service is used.
        CreateTaskFactory.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun enqueue(body: String = okBody, status: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(status).setBody(body))

    /** Runs the task and idles the main looper until [expected] results arrived (5 s at most). */
    private fun run(task: BaseTask<*>, expected: Int = 1): List<Any?> {
        val recorder = Recorder()
        CreateTaskFactory.createTask(recorder, task, 0)
        val end = System.currentTimeMillis() + 5000
        // Stops at the expected count or after 5 s; on timeout it returns what has arrived, so the
        // callers' single() or size checks fail instead of hanging.
        while (recorder.results.size < expected && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        }
        return recorder.results
    }

    /**
     * single() also asserts exactly one delivery, and the cast fails if that delivery was a
     * success value.
     */
    private fun failCode(results: List<Any?>) = (results.single() as Pair<*, *>).second

    @Test
    fun commonApiSendsWhatItsAnnotationsDescribe() {
        repeat(4) { enqueue() }
        assertTrue(run(api.getQuKanItemList("12", "3")).single() is NewsQuKanProgramResponse)
        assertEquals("/quklive/channel/item/list?id=12&day=3", server.takeRequest().path)

        run(api.getUserTask(1, 2))
        assertEquals("/user_center/task?type=1&current=2", server.takeRequest().path)

        run(api.postArticleData(mapOf("a" to "b")))
        server.takeRequest().let {
            assertEquals("POST /article/y5ARqQPsd1Hu70X7Wy_9m HTTP/1.1", it.requestLine)
            assertEquals("application/json; charset=utf-8", it.getHeader("Content-Type"))
            assertEquals("""{"a":"b"}""", it.body.readUtf8())
        }

        run(api.saveShortPlayHistory())
        server.takeRequest().let {
            assertEquals("POST", it.method)
            assertEquals("application/x-www-form-urlencoded", it.getHeader("Content-Type"))
            // A POST with no parameters still goes out form-encoded, with an empty body.
            assertEquals(0L, it.bodySize)
        }
    }

    @Test
    fun absoluteUrlIsKeptAndRtListDataDelivered() {
        // A data array of two objects should come back as a two-element list of NewsBean.
        enqueue("""{"code":0,"data":[{},{}]}""")
        // The fixed address is reached only through the JVM proxy setting, pointed at the local server.
        System.setProperty("http.proxyHost", server.hostName)
        System.setProperty("http.proxyPort", server.port.toString())
        val results = try {
            run(api.getRecommendList("7"))
        } finally {
            System.clearProperty("http.proxyHost")
            System.clearProperty("http.proxyPort")
        }
        // The absolute URL in the request line is the form an HTTP client sends to a proxy, which
        // shows the fixed address was kept rather than joined to baseUrl.
        assertEquals("GET http://203.0.113.10:3000/recsys/rec_list?user_id=7 HTTP/1.1", server.takeRequest().requestLine)
        val list = results.single() as List<*>
        assertEquals(2, list.size)
        assertTrue(list[0] is NewsBean)
    }

    @Test
    fun beanNonNullFieldsBecomeQueryOrFormParams() {
        // The space in "A B" checks encoding: it must arrive as %20 in the form body.
        val bean = TenantListResponseData().apply { id = 5; name = "A B" }
        enqueue(); enqueue()
        run(CreateTaskFactory.createService(BeanApi::class.java).query("x", bean))
        val url = server.takeRequest().requestUrl!!
        assertEquals("/tenants/x", url.encodedPath)
        assertEquals("5", url.queryParameter("id"))
        assertEquals("A B", url.queryParameter("name"))
        // location_name is never set, so null fields are left out entirely.
        assertFalse("location_name" in url.queryParameterNames)

        run(CreateTaskFactory.createService(BeanApi::class.java).form(bean))
        val form = server.takeRequest().body.readUtf8().split("&")
        // roaming_switch, never set, is still sent as 0, so non-null defaults are included.
        assertTrue("id=5" in form && "name=A%20B" in form && "roaming_switch=0" in form)
        assertFalse(form.any { it.startsWith("location_name") })
    }

    @Test
    fun bodiesAndFailuresReachTheCallback() {
        // A plain BaseResponse arrives whole; an RT body gives its data.
        enqueue("""{"code":0,"data":[{"id":2,"name":"B"}]}""")
        val tenants = run(tenantApi.getTenantList("1")).single() as TenantListResponse
        assertEquals("B", tenants.data!![0].name)
        assertEquals("/tenant/list?tenant_id=1", server.takeRequest().path)

        // Here the data object itself is delivered, unwrapped into CascadeTenantResponse.
        enqueue("""{"code":0,"data":{"list":[{"id":"2","name":"B"}],"pop_reminder_switch":3}}""")
        val cascade = run(tenantApi.getCascadeTenant("d", "1")).single() as CascadeTenantResponse
        assertEquals("2", cascade.list!![0].id)
        assertEquals(3, cascade.pop_reminder_switch)

        enqueue("""{"code":7,"message":"closed"}""")
        assertEquals(listOf("closed" to 7), run(tenantApi.getTenantVersion("2")))

        // An HTTP error status with an empty body fails with the status as its code, here 500.
        enqueue("", 500)
        assertEquals(500, failCode(run(tenantApi.getTenantVersion("2"))))

        server.shutdown()
        // With the server stopped no connection can be made, and that failure is reported as code
        // -1.
        assertEquals(-1, failCode(run(tenantApi.getTenantVersion("2"))))
    }

    @Test
    fun cacheModesUseTheLastGoodBody() {
        val request = NewsListRequest()
        // Nothing stored yet: ONLY_TO_CACHE fails without a request, AFTER reports the failure.
        assertEquals(-1, failCode(run(api.getAttentionArticlesCacheOnly(request))))
        // This 500 is the first request sent; the cache-only call before it sent none.
        enqueue("", 500)
        assertEquals(500, failCode(run(api.getAttentionArticlesAfterCache(request))))

        // A good body is stored; AFTER falls back to it when the body says failure.
        enqueue()
        assertTrue(run(api.getAttentionArticlesAfterCache(request)).single() is NewsListResponse)
        enqueue("""{"code":3,"message":"x"}""")
        assertTrue(run(api.getAttentionArticlesAfterCache(request)).single() is NewsListResponse)
        // ONLY_TO_CACHE reads what the AFTER method stored for the same request, sending nothing.
        assertTrue(run(api.getAttentionArticlesCacheOnly(request)).single() is NewsListResponse)
        // Three requests: the 500, the good body and the code-3 body; both cache-only calls sent
        // nothing.
        assertEquals(3, server.requestCount)

        // FIRST: the network alone while nothing is stored, then the stored body and the network.
        enqueue(); enqueue()
        // One result on the first call, since nothing is stored for this method yet; the second
        // call waits for two, the stored body and then the network.
        assertEquals(1, run(api.getChannelListFirstCache(request)).size)
        assertEquals(2, run(api.getChannelListFirstCache(request), 2).size)
        // The 3 earlier requests plus one for each FIRST call give 5.
        assertEquals(5, server.requestCount)

        // ONLY_IF_SUCCESS never reads a stored body back: a failure after a good body is reported.
        enqueue(); enqueue("", 500)
        run(api.getAreaNavCached(GetNewsLocalTabRequest()))
        assertEquals(500, failCode(run(api.getAreaNavCached(GetNewsLocalTabRequest()))))
    }
}
