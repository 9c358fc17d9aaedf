/*
 * ViewModel that forwards free-view and paid-view requests straight to the RepositoryNewNew
 * singleton. Results go only to the caller's RxObserver.
 */
package com.lanravio.service.main.post.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanravio.common.net.BaseBean;
import com.lanravio.common.net.RxObserver;
import com.lanravio.service.data.RepositoryNewNew;
import com.lanravio.service.data.bean.reponse.FeedTask;

public class PostViewModel extends ViewModel {

    private MutableLiveData<BaseBean> freeViewsLiveData=new MutableLiveData<>();
    private MutableLiveData<BaseBean> buyViewLiveData=new MutableLiveData<>();

    public void loadFreeViews(RxObserver<BaseBean<String>> rxObserver, String type, String pop_tag, FeedTask.Media media,String userId) {
        RepositoryNewNew.getInstance().getFreeViews(rxObserver,type,pop_tag,media,userId);
    }

    /**
     * Mind the argument order: buyView2 takes pop_tag before type, while loadFreeViews takes type
     * before pop_tag. Both pass them through unchanged.
     */
    public void buyView2(RxObserver<BaseBean<String>> rxObserver, String pop_tag, String type, String offerId, FeedTask.Media media, String userId) {
        RepositoryNewNew.getInstance().buyView(rxObserver,pop_tag,type,offerId,media,userId);
    }
}
