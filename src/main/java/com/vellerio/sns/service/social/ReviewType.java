/*
 * Captures List<ReviewModel> so that Gson keeps the element type for ReviewClient.getReviews.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.ReviewModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ReviewType extends TypeToken<List<ReviewModel>> {
	final ReviewClient client;
	
    ReviewType(ReviewClient client)
    {
        this.client = client;
    }

}
