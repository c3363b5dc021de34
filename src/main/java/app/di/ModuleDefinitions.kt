/*
 * Provides one-argument callbacks chosen by index: indexes 0 to 2 register Koin definitions on a
 * Module, and the other indexes check IP strings, forward events to ad and preload listeners, or
 * turn off ad settings. Each branch casts its argument to the type it expects, so an argument of
 * the wrong type throws ClassCastException. Branches that only have side effects return Unit.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.adcallback.AdCallback
import app.admob.AdmobSettings
import app.media.AudioSource
import app.media.ImageSource
import app.media.MediaRepository
import app.dorvavex.KeyPreload
import app.splash.PreloadListener
import app.util.IpAddressValidator
import util.LockScreenSettings
import app.video.ui.AudioViewModel
import app.video.ui.PhotoViewModel
import app.video.ui.VideoListViewModel
import player.AudioPlayerManager
import player.VideoPlayerManager
import com.bridaren.casttotv.model.LanguageItem
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import onboarding.OnboardingState
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

class ModuleDefinitions(val index: Int) : Function1<Any?, Any?> { 
	override operator fun invoke(o: Any?):Any? { 
		return when (index) {
			0 -> {
				val it = o as Module
	 
				// A single keeps one shared instance per container, and each get() is resolved
				// from that same container when the instance is first built.
				it.single {
					ImageSource(get())
				}
	 
				it.single {
					MediaRepository(get())
				}
	 
				it.single {
					AudioSource(get())
				}
	 
				// A factory builds a new view model on every request.
				it.factory {
					PhotoViewModel(get())
				}
	 
				it.factory {
					VideoListViewModel(get(), get())
				}
	 
				it.factory {
					AudioViewModel(get(), get())
				}
	 
				it.single {
					VideoPlayerManager(get())
				}
	 
				it.single {
					AudioPlayerManager(get())
				}
				Unit
			}
			1 -> {
				val it = o as Module
	 
				it.single<SharedPreferences>
				{
					// Preferences are stored privately in a file with this fixed name, shared by
					// everything that injects SharedPreferences.
					androidApplication().getSharedPreferences("SampleAdsFirstFlow",
							Context.MODE_PRIVATE)
				}
	 
				it.single {
					LockScreenSettings(get())
				}
				Unit
			}
			2 -> {
				val it = o as Module
				 
				it.viewModel {
					OnboardingState()
				}
				Unit
			}
			3 -> {
				// Only the cast runs here, and the branch yields Unit.
				val it = o as TvEntity
	 
			}
			4 -> {
				val ip: String = o as String
	 
				// matches() succeeds only when the pattern covers the entire input, not just part
				// of it.
				IpAddressValidator.PATTERN.matcher(ip).matches()
			}
			5 -> {
				val ip: String = o as String
	 
				IpAddressValidator.PATTERN.matcher(ip).matches()
			}
			6 -> {
				val ip: String = o as String
	 
				IpAddressValidator.PATTERN.matcher(ip).matches()
			}
			7 -> {
				// Calls the provider currently held by the shared ProviderHolder instance and
				// returns its result.
				ProviderHolder.instance.provider.invoke()
			}
			8 -> {
				o == null
			}
			9 -> {
				val it: AdCallback = o as AdCallback
	 
				it.onAdClosed()
				Unit
			}
			10 -> {
				val it: AdCallback = o as AdCallback
	 
				it.onNextAction()
				Unit
			}
			11 -> {
				val it: AdCallback = o as AdCallback
	 
				it.onAdImpression()
				Unit
			}
			12 -> {
				val it: AdCallback = o as AdCallback
	 
				it.onAdOpened()
				Unit
			}
			13 -> {
				val it: LanguageItem = o as LanguageItem
	 
			}
			14 -> {
				val item: KeyPreload = o as KeyPreload
	 
			}
			15 -> {
				val it: PreloadListener = o as PreloadListener
	 
				it.onStart()
				Unit
			}
			16 -> {
				val it: PreloadListener = o as PreloadListener
	 
				it.onComplete()
				Unit
			}
			17 -> {
				val it: PreloadListener = o as PreloadListener
	 
				it.onFailure()
				Unit
			}
			18 -> {
				val it: PreloadListener = o as PreloadListener
	 
				it.onShow()
				Unit
			}
			19 -> {
				val it: PreloadListener = o as PreloadListener
	 
				it.onDismiss()
				Unit
			}
			20 -> {
				// Only a true value disables ad settings, and false leaves them unchanged.
				val isOpen: Boolean = o as Boolean
	 
				if (isOpen) {
					AdmobSettings.getInstance().enabled = false
				}
				Unit
			}
			else -> {
				val isOpen: Boolean = o as Boolean
	 
				if (isOpen) {
					AdmobSettings.getInstance().enabled = false
				}
				Unit
			}
		}
		}

	/**
	 * The activity is ignored, and only the index is kept.
	 */
	constructor(activity: RemoteActivity, index: Int) : this(index)
	}
