package com.welrizo.config.util.om;

import com.welrizo.PolicyBroker.IView;
import com.welrizo.PolicyBroker.IWorkspace;
import com.welrizo.PolicyBroker.Identity;
import com.welrizo.PolicyBroker.Library;
import com.welrizo.config.util.io.LoggingUtil;
import com.welrizo.wfc.locale.LangID;
import com.welrizo.wfc.secure.Password;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ObjectModelManagerImpl implements ObjectModelManager {

	static {
    	//version needed
        Library.ReqDescriptor[] desc = 
        {
          new Library.ReqDescriptor( "OMBase",  3, 3 ),    // OM Base library, version 3
          new Library.ReqDescriptor( "OMCommon", 3, 3 ),    // OM Common library, version 3
          new Library.ReqDescriptor( "OMWSE",    5, 5 )     // OM WSE library, version 5
        };
       
        try 
        {
            // load the component versions which the system supports 
        	Library.init( desc );
            
            // display the entire component provider version information
            Logger.global.log(Level.INFO,"Initializing Policy Library version: " + Library.getComponentVersion());
           
        }
        catch ( Exception e )
        {
        	Logger.global.log(Level.SEVERE,"OM Version Collision", e);
        }
	}
	
	private Set<Password> passwordsToClean = new HashSet<Password>();
	private Logger logger = LoggingUtil.getConfigLogger();
	
	private IWorkspace workspace;
	
	
	public void cleanupPasswords(){
		//clear passwords
		for(Password pass : passwordsToClean){
			// Erasing wipes the password's contents; setting the loop variable to null has no
			// effect on the set.
			pass.erase();
			pass = null;
		}
		passwordsToClean.clear();
		logger.info("Object Model manager shutdown :: passwords cleaned");
	}
	
	@Override
	public void addPasswordForCleaning(Password pass) {
		
		passwordsToClean.add(pass);
	}


	@Override
	public void init(String ip, String port, Locale locale,
			String clientMinVersion, String clientMaxVersion, String userName,
			String password) throws Exception {
		Password pwd = ObjectModelAPI.toPassword(password);
	
		login(userName, pwd, ip, toInt(port), locale, LoginTypeEnum.Local);
	
				
	}
	
	@Override
	public void blindInit(String ip, String port, Locale locale,
			String clientMinVersion, String clientMaxVersion, String userName,
			String password) throws Exception {
		Password pwd = ObjectModelAPI.toPassword(password);
	
		// Currently identical to init; both log in with a Local identity.
		login(userName, pwd, ip, toInt(port), locale, LoginTypeEnum.Local);
	
				
	}

	
	public void login( String username, Password pwd, String host, int port, Locale locale, LoginTypeEnum type ) throws Exception {
		// get a workspace for the user & password
		if (type == LoginTypeEnum.Local  ){
			workspace = Library.createWorkspace( host, port, new Identity( Identity.Type.Local, username ), 
				pwd, "Installer", LangID.get( locale.getLanguage(), locale.getCountry() ) );
		} else {
			workspace = Library.createWorkspace( host, port, new Identity( Identity.Type.Remote, username ), 
					pwd, "Installer", LangID.get( locale.getLanguage(), locale.getCountry() ) );
		}
		
		// no longer needed in this form, so erase it
		pwd.erase();
		
		// create a view on this workspace to be used by the operations 
		// Assigning the view to the member of this class so that it can be retrieved in future by getView().
		try {
			setView( workspace.createView( 0 ) );
		} catch ( Exception e ) {
			// cleanup and rethrow
			workspace.destroy();
			throw e;
		}
	}
	
	/**
	 * Any non-numeric or null port becomes 1 rather than raising an error, so a bad port shows up
	 * later as a connection failure.
	 */
	private int toInt(String str) {
		int result = 1;
		try {
			result = Integer.valueOf(str);
		}catch(Exception e){
			result = 1;
		}
		return result;
	}
	
	private IView view;
	@Override
	public IView getView() {
		return view;
	}

	private void setView(IView view) {
		this.view = view;
	}

	/** shutdown the view/workspace */
	@Override
	public void shutdown() {
		logger.info("Object Model manager shutdown initiated");
		
		// Passwords are wiped first, so they are cleared even if a destroy call below throws.
		cleanupPasswords();
		
		// destroy the objects in reverse order    
	    view.revert(null);
	    view.destroy();
	    workspace.destroy();
	    
	    if (view.isDestroyed() && workspace.isDestroyed()){
	    	logger.info("Object Model manager shutdown is complete");
	    } 
		
	}

}
