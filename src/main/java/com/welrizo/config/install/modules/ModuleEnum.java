package com.welrizo.config.install.modules;

/**
 * Maps all specific components.
 */
public enum ModuleEnum {
    EIMDOCS {
        @Override
        /**
         * Return handler for documentation modules in eimDocs component.
         */
        public Module returnHandlerClass() {
            GenericModule genericModule = new GenericModule();
            return genericModule;
        }
    },
    GENERIC {
        @Override
        /**
         * Returns generic handler. Default action for all existing modules.
         */
        public Module returnHandlerClass() {
            GenericModule genericModule = new GenericModule();
            return genericModule;
        }

    },
    REPORTERDOCS {
        @Override
        /**
         * Return handler for documentation modules in reporterDocs component.
         */
        public Module returnHandlerClass() {
            GenericModule genericModule = new GenericModule();
            return genericModule;
        }
    },
    FILTERINGPLUGIN {
        @Override
        /**
         * Return handler for correct WBSN Filtering Plugin module for this installation.
         */
        public Module returnHandlerClass() {
            FilteringPlugin filteringPlugin = new FilteringPlugin();
            return filteringPlugin;
        }
    },
    DTFAGENT {
        @Override
        /**
         * Return handler for DtfAgent component.
         */
        public Module returnHandlerClass() {
            GenericModule genericModule = new GenericModule();
            return genericModule;
        }
    },
    MAIN {
        @Override
        /**
         * Return handler for main component.
         */
        public Module returnHandlerClass() {
            GenericModule genericModule = new GenericModule();
            return genericModule;
        }

    },
    DASSERVICE {
        @Override
        /**
         * Return handler for das component.
         */
        public Module returnHandlerClass() {
            Das das = new Das();
            return das;
        }
    };

    /**
     * Returns handler class for specific modules.
     *
     * @return handler for this module.
     */
    public abstract Module returnHandlerClass();
}
