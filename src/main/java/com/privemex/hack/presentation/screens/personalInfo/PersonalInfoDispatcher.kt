/*
 * Runs the personal-info screen as a Redux-style store: it loads the saved email, phone number and
 * activation flag from preferences, asks the server whether the email is verified, and sends a
 * verification request when the view reports a click. Every result becomes a PersonalInfoActions
 * value passed to action, and the reducer turns it into new state, which subscribe forwards to the
 * view on the Android main thread. Both network calls run on the io scheduler and dispatch
 * Loading(true) when they start and Loading(false) on the first response or error.
 */
package com.privemex.hack.presentation.screens.personalInfo

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.privemex.hack.QRApplication
import com.privemex.hack.common.redux.ReduxDispatcher
import com.privemex.hack.data.api.json.DummyResponse
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.ApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PersonalInfoDispatcher : ReduxDispatcher<PersonalInfoState, PersonalInfoView>(
        state = getDefaultState(),
        reducer = PersonalInfoReducer()
) {

  @Inject lateinit var apiRepository: ApiRepository
  @Inject lateinit var preferencesRepository: PreferencesRepository

  init {
    // Fills the lateinit repositories. It must run before subscribe, or reading them would throw.
    QRApplication.injections.applicationComponent.inject(this)
  }

  override fun subscribe(view: PersonalInfoView, onNext: (PersonalInfoState) -> Unit) {
    subscriptions = CompositeDisposable().apply {
      // Subscribes to the store before the actions below are dispatched, so the view is already
      // listening when they change the state.
      add(store.asObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { onNext(it) })

      add(view.verifyEmailClickIntent.subscribe { verifyEmail() })
      add(view.emailChangeIntent.subscribe { action(PersonalInfoActions.EmailChanged(it)) })

      // Local values are dispatched at once, so the screen shows the stored data while the server
      // check is still pending.
      preferencesRepository.getEmail().let {
        action(PersonalInfoActions.EmailFetched(it))
      }
      preferencesRepository.getPhoneNumber().let {
        action(PersonalInfoActions.PhoneFetched(it))
      }
      preferencesRepository.isEmailActivated().let {
        action(PersonalInfoActions.IsEmailActivated(it))
      }

      checkIsEmailVerified()
    }
  }

  /**
   * checks if the email is verified on the server side
   * sets the isEmailActivated state depending on response
   */
  private fun checkIsEmailVerified() {
    apiRepository.checkIsEmailVerified(preferencesRepository.getEmail())
            .doOnSubscribe { action(PersonalInfoActions.Loading(true)) }
            .doOnError { action(PersonalInfoActions.Loading(false)) }
            .doOnNext { action(PersonalInfoActions.Loading(false)) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                    { t: DummyResponse ->
                      if (t.success) {
                        // The flag is saved and then read back, so the state matches what
                        // preferences now hold.
                        preferencesRepository.setEmailActivated(true)
                        preferencesRepository.isEmailActivated().let {
                          action(PersonalInfoActions.IsEmailActivated(it))
                        }
                      } else {
                        // If the response is unsuccessful and error is null, nothing is dispatched
                        // except Loading(false).
                        t.error?.let {
                          action(PersonalInfoActions.Error(Exception(it)))
                        }
                      }
                    },
                    { error: Throwable ->
                      val errorResponse = (error as? HttpException)?.response()?.errorBody()
                      // Failures other than HttpException, such as a lost connection, leave this
                      // null and dispatch no Error.
                      if (errorResponse != null) {
                        try {
                          // An empty body makes Gson return null, so pojo.error throws. That lands
                          // in the catch, as malformed JSON does, and shows the generic message.
                          val pojo = Gson().fromJson(errorResponse.string(), DummyResponse::class.java)
                          action(PersonalInfoActions.Error(Exception(pojo.error)))
                        } catch (t: Throwable) {
                          action(PersonalInfoActions.Error(Exception("Something went wrong:(")))
                        }
                      }
                    }
            )
  }

  /**
   * sends the current email to the server for verification
   * handle response
   */
  private fun verifyEmail() {
    // The phone number comes from preferences, but the email comes from the current state, which
    // holds what the user typed through EmailChanged.
    apiRepository.verifyEmail(preferencesRepository.getPhoneNumber(), state.email)
            .doOnSubscribe { action(PersonalInfoActions.Loading(true)) }
            .doOnError { action(PersonalInfoActions.Loading(false)) }
            .doOnNext { action(PersonalInfoActions.Loading(false)) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                    { t: DummyResponse ->
                      if (t.success) {
                        action(PersonalInfoActions.EmailSent)
                      } else {
                        t.error?.let {
                          action(PersonalInfoActions.Error(error = Exception(it)))
                        }
                      }
                    },
                    {
                      // Every failure, HTTP errors included, becomes ServerNotAvailable. The error
                      // body is not parsed here as it is in checkIsEmailVerified.
                      action(PersonalInfoActions.ServerNotAvailable)
                    }
            )
  }
}
