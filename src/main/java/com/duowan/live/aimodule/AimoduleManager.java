/*
 * Downloads algorithm model files from the server's presenter resource list, either one file at a
 * time or as a sequential chain started by fetchAimoduleRes. The chain keeps its state in
 * resBeans, downloadPosition and outerListener. The manager passes itself as the listener to
 * downloadModule, and each finish advances to the next bean; once all beans are done,
 * outerListener is notified once. A finished download records the mapping from name to file path
 * in AiModuleCache.
 */
package com.duowan.live.aimodule;

import android.text.TextUtils;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.ns.rxjava.WupObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import support.AiModuleCache;
import support.AiModuleFiles;
import support.AiModuleLoader;
import support.AiModuleResBean;
import support.LoaderManager;
import support.PresenterResourceService;
import support.StringUtils;
import app.core.UserSession;

/**
 * 算法模型下载
 */
public class AimoduleManager implements ILoaderListener {

	private static final String TAG = "AimoduleManager";

    /**
     * One-based index of the current bean in resBeans: 0 means no chain has started, and a value
     * past resBeans.size() means the chain is done.
     */
    public int downloadPosition;

	/**
	 * Beans picked from the last response, in server order; the list is cleared only when a
	 * response carries a config list.
	 */
	public List<AiModuleResBean> resBeans = new ArrayList<>();

	/**
	 * Told once, with a null loader, when the whole chain ends; it is set only when at least one
	 * bean matched.
	 */
	public ILoaderListener outerListener;

	@Override
	public void onStart(AbstractLoader loader) {

	}

	@Override
	public void onFinish(AbstractLoader loader) {
		// Stale callbacks are dropped: a finish from an AiModuleLoader counts only if
		// downloadPosition is in 1..size and its url matches the current bean. A null loader,
		// which signals a skipped step, always passes.
		if (loader instanceof AiModuleLoader && (downloadPosition < 1 || downloadPosition > resBeans.size()
				|| !TextUtils.equals(((AiModuleLoader) loader).resBean.getUrl(), resBeans.get(downloadPosition - 1).getUrl()))) {
			return;
		}
		//下载顺利完成确保文件的下一步操作
        L.info(TAG, "onFinish downloadPosition:%d", ++downloadPosition);
		// The increment is inside the log call above. With two beans, a finish at position 1 moves
		// to 2 and loads resBeans.get(1); the next finish moves to 3 and takes the else branch.
		if (downloadPosition <= resBeans.size()) {
            AiModuleResBean ai = resBeans.get(downloadPosition - 1);
            String filePath = AiModuleFiles.getFilePath(ai);
            // A null or empty path downloads the bean with this manager as listener. A non-empty
            // path skips the bean by recursing with a null loader, which advances once more.
            if (filePath == null || !StringUtils.isNotEmpty(filePath)) {
                downloadModule(ai, this);
                L.info(TAG, "download name:%s", ai.getName());
            } else {
                onFinish(null);
                L.info(TAG, "onFinish(null)");
            }
		} else {
		    if (outerListener != null) {
                outerListener.onFinish(null);
                L.info(TAG, "download onFinish");
            }
        }
	}

	/**
	 * Chained download errors are ignored, so they neither advance downloadPosition nor reach
	 * outerListener.
	 */
	public void onError(AbstractLoader loader) {

	}

	@Override
	public void onProgressUpdate(float progress) {

	}

	/**
	 * Requests on an io thread and handles the result on the main thread. It keeps the configs
	 * named in resNameList and downloads them one after another through onFinish.
	 */
	public void fetchAimoduleRes(ILoaderListener loaderListener, List<String> resNameList) {
        PresenterResourceService.getResource((int) UserSession.getInstance().getUid(), 0, "8")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetPresenterResourceRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        // The caller's listener is told the fetch was cancelled.
                        L.error(TAG, "onError: " + e);
                        if (loaderListener != null) {
                            loaderListener.onCancel(null);
                        }
                    }

                    @Override
                    public void onNext(GetPresenterResourceRsp rsp) {

                        if (rsp != null && rsp.vConf != null) {
                            // This reset drops any earlier chain. A response with a null list
                            // leaves the old state alone and calls no listener.
                            resBeans.clear();
                            downloadPosition = 0;
                            for (PresenterResourceConf presenterResourceConf : rsp.vConf) {
                                AiModuleResBean aiModuleResBean = convertConf(presenterResourceConf);
                                // A name listed twice in resNameList adds the same config twice,
                                // and bean order follows rsp.vConf, not resNameList.
                                for (String resName : resNameList) {
                                    if (resName.equals(aiModuleResBean.getName())) {
                                        resBeans.add(aiModuleResBean);
                                    }
                                }
                            }
                            if (resBeans.size() > 0) {
                                // This must come before the first step, because an empty url or
                                // existing file finishes synchronously and can reach the end of
                                // the chain at once.
                                outerListener = loaderListener;
                                downloadPosition = 1;
                                AiModuleResBean ai = resBeans.get(0);
                                String filePath = AiModuleFiles.getFilePath(ai);
                                if (filePath == null || !StringUtils.isNotEmpty(filePath)) {
                                    downloadModule(resBeans.get(0), AimoduleManager.this);
                                } else {
                                    AimoduleManager.this.onFinish(null);
                                }
                            } else {
                                // No match, so the listener finishes at once and outerListener is
                                // left unchanged.
                                if (loaderListener != null) {
                                    loaderListener.onFinish(null);
                                }
                            }
                        }
                    }
                });
    }


	private AimoduleManager() {
	}

	/**
	 * 普通加载算法模型文件
	 * @param aiModuleResBean
	 * @param loaderListener
	 */
	public final void downloadModule(AiModuleResBean aiModuleResBean, ILoaderListener loaderListener) {
		boolean isExist = AiModuleFiles.isExist(aiModuleResBean.getName());
		// Without a url nothing is downloaded, and the listener is told the work is finished.
		if (TextUtils.isEmpty(aiModuleResBean.getUrl())) {
            L.info(TAG, "TextUtils.isEmpty(aiModuleResBean.getAiModuleResUrl())");
			if (loaderListener != null) {
				loaderListener.onFinish(null);
			}
			return;
		}
		if (!isExist) {
			// A loader already registered for this url is not started again and is not given this
			// listener, so it sends loaderListener no callbacks.
			AbstractLoader loader = LoaderManager.getInstance().getLoader(aiModuleResBean.getUrl());
			if (loader == null) {
				loader = new AiModuleLoader(aiModuleResBean);
				// The wrapper passes every callback to loaderListener, which may be null. On
				// finish it first caches the bean's name and file path.
				loader.setLoaderListener(new AbstractLoader.LoaderListener() {
					@Override
					public void onStart(AbstractLoader current) {
						if (loaderListener != null) {
							loaderListener.onStart(current);
						}
					}

					@Override
					public void onFinish(AbstractLoader current) {
                        AiModuleLoader loader1 = (AiModuleLoader) current;
						if (loader1 != null) {
							AiModuleResBean ai =loader1.resBean;
                            String filePath = AiModuleFiles.getFilePath(ai);
                            AiModuleCache.put(ai.getName(), filePath);
                            L.info(TAG, "download aimodule onFinish,the filepath:%s", filePath);
                        }

						if (loaderListener != null) {
							loaderListener.onFinish(current);
						}
					}

					@Override
					public void onError(AbstractLoader current) {
						if (loaderListener != null) {
							loaderListener.onError(current);
						}
					}

					@Override
					public void onProgressUpdate(float downloadProgress) {
						if (loaderListener != null) {
							loaderListener.onProgressUpdate(downloadProgress);
						}
					}
				});
				LoaderManager.getInstance().startLoader(loader);
			}
			L.info(TAG, "download aimodule url:%s, name:%s", aiModuleResBean.getUrl(), aiModuleResBean.getName());

		} else {
            L.info(TAG, "aimodule exists, aimodule url:%s, name:%s", aiModuleResBean.getUrl(), aiModuleResBean.getName());
            // An existing file is reported as finished with a null loader, the same signal used
            // for an empty url.
            if (loaderListener != null) {
                loaderListener.onFinish(null);
            }
        }
	}

    /**
     * Downloads the module without checking for a local copy, reusing a pending loader for the same url.
     */
    public final void downloadInitModule(AiModuleResBean aiModuleResBean, ILoaderListener loaderListener) {
        L.info(TAG, "downloadInitAiModule");
        AbstractLoader loader = LoaderManager.getInstance().getLoader(aiModuleResBean.getUrl());
        if (loader == null) {
            loader = new AiModuleLoader(aiModuleResBean);
        }
        // Unlike downloadModule, this sets the listener on a reused loader too and calls
        // startLoader in both cases.
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onStart(AbstractLoader current) {
                if (loaderListener != null) {
                    loaderListener.onStart(current);
                }
                L.info(TAG, "downloadInitAiModule onStart");
            }

            @Override
            public void onFinish(AbstractLoader current) {
                AiModuleLoader loader = (AiModuleLoader) current;
                if (loader != null) {
                    AiModuleResBean ai = loader.resBean;
                    String filePath = AiModuleFiles.getFilePath(ai);
                    AiModuleCache.put(ai.getName(), filePath);
                    L.info(TAG, "downloadInitAiModule aimodule onFinish,the filepath:%s,resname:%s", filePath, ai.getName());
                }
                if (loaderListener != null) {
                    loaderListener.onFinish(current);
                }
            }

            @Override
            public void onError(AbstractLoader current) {
                if (loaderListener != null) {
                    loaderListener.onError(current);
                }
            }

            @Override
            public void onProgressUpdate(float downloadProgress) {
                if (loaderListener != null) {
                    loaderListener.onProgressUpdate(downloadProgress);
                }
            }
        });
        LoaderManager.getInstance().startLoader(loader);
        L.info(TAG, "download aimodule url:%s, name:%s", aiModuleResBean.getUrl(), aiModuleResBean.getName());
    }


    /**
     * Copies description, MD5, file url and name from the server config, with no null checks on
     * any field.
     */
    public final AiModuleResBean convertConf(PresenterResourceConf presenterResourceConf) {
		AiModuleResBean aiModuleResBean = new AiModuleResBean();
		aiModuleResBean.setDesc(presenterResourceConf.sDesc);
		aiModuleResBean.setFileMd5(presenterResourceConf.sFileMD5);
		aiModuleResBean.setFileUrl(presenterResourceConf.sFileUrl);
		aiModuleResBean.setName(presenterResourceConf.sName);
		return aiModuleResBean;
	}
}
