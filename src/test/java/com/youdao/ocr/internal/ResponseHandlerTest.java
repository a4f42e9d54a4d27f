package com.youdao.ocr.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;

import com.quavoro.dxb.AppTestRunner;
import com.youdao.ocr.OcrCallback;
import com.youdao.ocr.OcrError;
import com.youdao.ocr.OcrParams;
import com.youdao.ocr.OcrResult;
import com.youdao.ocr.PolyTextLine;
import com.youdao.ocr.Rect2;
import com.youdao.ocr.TextLine;
import com.youdao.sdk.core.HttpError;

import org.junit.Test;
import org.junit.runner.RunWith;

/** How a recognition reply reaches the caller: parsed by its detect type, or as an error. */
@RunWith(AppTestRunner.class)
public class ResponseHandlerTest {
    private OcrResult mResult;
    private OcrError mError;
    private final OcrCallback mCallback = new OcrCallback() {
        @Override
        public void onResult(OcrResult result, String imageData) {
            mResult = result;
        }

        @Override
        public void onError(OcrError error) {
            mError = error;
        }
    };

    @Test
    public void rectReplyGivesRegionsLinesAndWordsWithBoxes() {
        handler(OcrParams.TYPE_RECT, "en").onSuccess("{\"errorCode\":\"0\",\"Result\":{\"textAngle\":90,\"language\":\"zh\","
                + "\"orientation\":\"Up\",\"regions\":[{\"boundingBox\":\"1,2,300,40\",\"lines\":[{\"boundingBox\":\"1,2,300,20\","
                + "\"words\":[{\"boundingBox\":\"1,2,50,20\",\"text\":\"Call\"},{\"boundingBox\":\"60,2,300,20\",\"text\":\"13800000001\"}]}]}]}}");

        assertNull(mError);
        assertEquals("zh", mResult.getLanguage());
        assertEquals(90, mResult.getTextAngle());
        assertEquals("Up", mResult.getOrientation());
        TextLine line = mResult.getRegions().get(0).getLines().get(0);
        assertEquals("13800000001", line.getWords().get(1).getText());
        Rect2 box = line.getWords().get(1).getRect();
        assertEquals("60,2,300,20", box.getLeft() + "," + box.getTop() + "," + box.getRight() + "," + box.getBottom());
    }

    @Test
    public void quadReplyGivesPolygonRegionsInTheRequestedLanguage() {
        handler(null, "zh-en").onSuccess("{\"errorCode\":\"0\",\"Result\":{\"orientation\":\"Left\",\"regions\":[{"
                + "\"boundingBox\":\"1,2,3,4,5,6,7,8\",\"lines\":[{\"boundingBox\":\"10,20,30,20,30,40,10,40\",\"text\":\"Tel 138\","
                + "\"words\":[{\"boundingBox\":\"10,20,15,20,15,40,10,40\",\"word\":\"Tel\"}]}]}]}}");

        assertNull(mError);
        assertEquals("zh-en", mResult.getLanguage());
        assertEquals("Left", mResult.getOrientation());
        PolyTextLine line = mResult.getPolyRegions().get(0).getLines().get(0);
        assertEquals("Tel 138", line.getText());
        assertEquals("Tel", line.getWords().get(0).getText());
        assertEquals(new Point(30, 40), line.getQuad().getBottomRight());
        assertEquals(new Point(10, 40), line.getQuad().getBottomLeft());
    }

    @Test
    public void errorCodesAndFailedRequestsBecomeOcrErrors() {
        String[][] cases = {{"411", "TRANS_MAX_QUERY_COUNT_ERROR"}, {"1412", "OCR_MAX_QUERY_SIZE_ERROR"},
                {"401", "ACCOUNT_OVERDUE_BILL"}, {"202", "INPUT_DECRYPTION_ERROR_SIGN"}, {"999", "UN_SPECIFIC_ERROR"}};
        for (String[] c : cases) {
            handler(OcrParams.TYPE_RECT, null).onSuccess("{\"errorCode\":\"" + c[0] + "\"}");
            assertEquals(c[1], mError.name());
        }
        handler(OcrParams.TYPE_QUAD, null).onError(HttpError.NetworkError);
        assertEquals(OcrError.HTTP_REQUEST_ERROR, mError);
        assertNull(mResult);
    }

    private ResponseHandler handler(String detectType, String langType) {
        return new ResponseHandler(mCallback, new OcrParams.Builder().setDetectType(detectType).setLangType(langType).build(), "img");
    }
}
