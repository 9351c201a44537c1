package app.velnezo.com.entity;

import java.util.List;

/**
 * Parsed from the decrypted reply of apis/compres/uploadImage.
 */
public class ImageMultiEntity {
    private List<String> imageUrl;

    public List<String> getImageUrl() {
        return imageUrl;
    }
}
